package app.di.factory;

import co.brimevio.plus.messaging.PostOffice;

import brimevio.MessageDataProvider;

/**
 * Builds a new PostOfficeClient on every get() call from the PostOffice and MessageDataProvider
 * sources, in that order.
 */
public final class PostOfficeFactory implements od.a_2 {

    public final od.a_2<PostOffice> officeProvider;
    public final od.a_2<MessageDataProvider> dataProvider;

    public PostOfficeFactory(od.a_2<PostOffice> officeProvider,
                             od.a_2<MessageDataProvider> dataProvider
    ) {
        this.officeProvider = officeProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        return new PostOfficeClient(
                officeProvider.get(),
                dataProvider.get()
        );
    }

}

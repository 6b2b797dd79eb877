package app.di.factory;

import co.brimevio.plus.messaging.PostOffice;

import brimevio.MessageDataProvider;

/**
 * Builds a new MessageHandler on every get() call from the PostOffice and MessageDataProvider
 * sources, in that argument order.
 */
public final class MessageHandlerFactory implements od.a_2 {

    public final od.a_2<PostOffice> officeProvider;
    public final od.a_2<MessageDataProvider> dataProvider;

    public MessageHandlerFactory(od.a_2<PostOffice> officeProvider,
                                 od.a_2<MessageDataProvider> dataProvider
    ) {
        this.officeProvider = officeProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        return new MessageHandler(
                officeProvider.get(),
                dataProvider.get()
        );
    }

}

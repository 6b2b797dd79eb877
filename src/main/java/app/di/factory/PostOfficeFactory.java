/*
 * Supplies a new PostOfficeClient per get(), wrapping the PostOffice and MessageDataProvider
 * values its providers return at that moment.
 */
package app.di.factory;

import javax.inject.Provider;

import co.brimevio.plus.messaging.PostOffice;

import brimevio.MessageDataProvider;

public final class PostOfficeFactory implements Provider {

    public final Provider<PostOffice> officeProvider;
    public final Provider<MessageDataProvider> dataProvider;

    public PostOfficeFactory(Provider<PostOffice> officeProvider,
                             Provider<MessageDataProvider> dataProvider
    ) {
        this.officeProvider = officeProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Takes the same inputs as MessageHandlerFactory and MessageSenderFactory; only the built type
     * differs.
     */
    @Override
    public Object get() {
        return new PostOfficeClient(
                officeProvider.get(),
                dataProvider.get()
        );
    }

}

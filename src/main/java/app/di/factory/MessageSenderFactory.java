/*
 * Supplies a new OrderFormViewBinding per get(), built from the PostOffice and MessageDataProvider
 * values its two providers return at that call.
 */
package app.di.factory;

import javax.inject.Provider;

import co.brimevio.plus.messaging.PostOffice;

import brimevio.MessageDataProvider;

public final class MessageSenderFactory implements Provider {

    public final Provider<PostOffice> officeProvider;
    public final Provider<MessageDataProvider> dataProvider;

    public MessageSenderFactory(Provider<PostOffice> officeProvider,
                                Provider<MessageDataProvider> dataProvider
    ) {
        this.officeProvider = officeProvider;
        this.dataProvider = dataProvider;
    }

    /**
     * Takes the same two inputs as MessageHandlerFactory and PostOfficeFactory; only the built
     * type differs.
     */
    @Override
    public Object get() {
        return new OrderFormViewBinding(
                officeProvider.get(),
                dataProvider.get()
        );
    }

}

/*
 * Supplies a new MessageHandler per get(), built from the PostOffice and MessageDataProvider
 * values its two providers return at that call.
 */
package app.di.factory;

import javax.inject.Provider;

import co.brimevio.plus.messaging.PostOffice;

import brimevio.MessageDataProvider;

public final class MessageHandlerFactory implements Provider {

    public final Provider<PostOffice> officeProvider;
    public final Provider<MessageDataProvider> dataProvider;

    public MessageHandlerFactory(Provider<PostOffice> officeProvider,
                                 Provider<MessageDataProvider> dataProvider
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

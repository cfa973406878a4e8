/*
 * Maps each domain interface to its implementation in com.cyvara.data with @Binds, so consumers
 * inject the interface and Dagger supplies the Impl. Context resolves to the Application bound in
 * AppComponent's builder, and a CompositeDisposable is provided fresh for each request.
 */
package com.cyvara.messages.sms.injection;

import android.app.Application;
import android.content.Context;

import com.cyvara.data.manager.AnalyticsManagerImpl;
import com.cyvara.data.manager.BillingManagerImpl;
import com.cyvara.data.repository.BackupRepositoryImpl;
import com.cyvara.data.repository.BlockingRepositoryImpl;
import com.cyvara.data.repository.ConversationRepositoryImpl;
import com.cyvara.data.repository.MessageRepositoryImpl;
import com.cyvara.data.repository.SyncRepositoryImpl;
import com.cyvara.domain.manager.AnalyticsManager;
import com.cyvara.domain.manager.BillingManager;
import com.cyvara.domain.repository.BackupRepository;
import com.cyvara.domain.repository.BlockingRepository;
import com.cyvara.domain.repository.ConversationRepository;
import com.cyvara.domain.repository.MessageRepository;
import com.cyvara.domain.repository.SyncRepository;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

/**
 * App-wide bindings: the Context, and each domain interface to its implementation in com.cyvara.data.
 */
@Module
public abstract class AppModule {

    /**
     * Anything injecting Context receives the Application instance, not an activity.
     */
    @Binds
    abstract Context context(Application application);

    /**
     * No scope is declared on these bindings, so whether an instance is shared depends only on
     * annotations on the Impl classes.
     */
    @Binds
    abstract AnalyticsManager analyticsManager(AnalyticsManagerImpl manager);

    @Binds
    abstract BillingManager billingManager(BillingManagerImpl manager);

    @Binds
    abstract BackupRepository backupRepository(BackupRepositoryImpl repository);

    @Binds
    abstract BlockingRepository blockingRepository(BlockingRepositoryImpl repository);

    @Binds
    abstract ConversationRepository conversationRepository(ConversationRepositoryImpl repository);

    @Binds
    abstract MessageRepository messageRepository(MessageRepositoryImpl repository);

    @Binds
    abstract SyncRepository syncRepository(SyncRepositoryImpl repository);

    /**
     * Unscoped, so each injection point gets its own CompositeDisposable, and clearing one leaves
     * the others' subscriptions alone.
     */
    @Provides
    static CompositeDisposable compositeDisposable() {
        return new CompositeDisposable();
    }
}

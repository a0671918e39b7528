/*
 * Tells Hilt which concrete class to inject for each of five repository interfaces, with each
 * binding kept as one shared instance in the application-wide SingletonComponent. Each abstract
 * @Binds method maps its parameter type to its return type, so the module has no method bodies and
 * is never instantiated.
 */
package com.briteza.app.di;

import app.auth.AiChatThreadRepositoryImpl;
import app.auth.ApiDataSource;
import app.auth.AuthRepositoryImpl;
import app.auth.ChatRepositoryImpl;
import app.auth.FeatureFlagRepository;
import app.domain.repository.AiChatRepository;
import app.domain.repository.AiChatThreadSource;
import app.domain.repository.AiQuestionsRepository;
import app.domain.repository.AuthRepository;
import app.domain.repository.FeatureFlagsRepository;

import androidx.compose.runtime.internal.StabilityInferred;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@StabilityInferred(parameters = 1)
@InstallIn(SingletonComponent.class)
@Module
public abstract class RepositoryModule {
    /**
     * Compose stability flag; zero marks the module as stable.
     */
    public static final int $stable = 0;

    /**
     * Every parameter class here needs an injectable constructor or its own binding, or the Hilt
     * graph fails to build.
     */
    @Singleton
    @Binds
    public abstract AiQuestionsRepository bindAiQuestionsRepository(ApiDataSource impl);

    @Singleton
    @Binds
    public abstract AiChatRepository bindAiChatRepository(ChatRepositoryImpl impl);

    @Singleton
    @Binds
    public abstract AiChatThreadSource bindAiChatThreadsRepository(AiChatThreadRepositoryImpl impl);

    @Singleton
    @Binds
    public abstract AuthRepository bindAuthRepository(AuthRepositoryImpl impl);

    @Singleton
    @Binds
    public abstract FeatureFlagsRepository bindFeatureFlagsRepository(FeatureFlagRepository impl);
}

/*
 * Sets up the process at launch: Bugsnag starts with a fixed production release stage and Timber
 * is routed to it, then the network client and local store are built and bound into the service
 * container. onCreate runs the crash reporting setup first, so the Timber tree is in place before
 * services are built.
 */
package com.pi.agfoods

import android.app.Application
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.pi.agfoods.core.logging.BugsnagTree
import com.pi.agfoods.core.network.AGFoodsAPI
import com.pi.agfoods.core.network.interceptors.AuthenticationInterceptor
import com.pi.agfoods.core.network.interceptors.ContentTypeJsonInterceptor
import com.pi.agfoods.core.persistence.AgFoodsStore
import com.pi.agfoods.core.persistence.impl.SharedPreferencesAgFoodsStore
import com.pi.agfoods.core.repositories.AGFoodsRepo
import com.pi.agfoods.core.repositories.impl.AGFoodsRepoImpl
import com.pi.agfoods.core.serializers.GSON
import com.pi.ioc.servicecontainer.ServiceContainer
import com.pi.retrofit.builder.RetrofitClientBuilder
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

class AGFoodsApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        initializeBugsnag()
        initializeServices()
    }

    private fun initializeBugsnag() {
        val config = Configuration.load(this)
        config.releaseStage = "production"
        Bugsnag.start(this, config)
        Timber.plant(BugsnagTree())
    }

    private fun initializeServices() {
        val persistenceLayer: AgFoodsStore = SharedPreferencesAgFoodsStore(this)
        // The base URL comes from the SERVER_URL_SETTING system property, with a built-in default
        // when it is unset; responses decode through the shared GSON instance.
        val client = RetrofitClientBuilder(System.getProperty(SERVER_URL_SETTING, "https://api.service.example"))
            .addConverterFactory(GsonConverterFactory.create(GSON))
            .addInterceptor(ContentTypeJsonInterceptor())
            .addInterceptor(AuthenticationInterceptor())
            .addLogger()
            .build(AGFoodsAPI::class.java)

        // Code that looks up AGFoodsRepo from ServiceContainer depends on this registration, so it
        // must happen before any such lookup.
        ServiceContainer.register(AGFoodsRepo::class.java, AGFoodsRepoImpl(client, persistenceLayer))
    }
}

/**
 * System property read at start: the contest server's base URL (a run or test points it at the
 * server stand-in).
 */
const val SERVER_URL_SETTING = "agfoods.server.url"

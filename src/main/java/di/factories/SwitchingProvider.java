/*
 * Builds the application-wide network objects and repository, one kind per switchingId, for the
 * singleton component. Ids 0 to 6 form a chain: the repository (0) needs the NetworkClient (1),
 * which needs the OkHttpClient (2), which pulls the app interceptors (3 to 6); ids 7 to 10 build
 * the fastadd interceptors, which nothing in this chain uses. Every get() constructs a new object
 * and reaches other bindings only through the component's provider fields.
 */
package di.factories;

import com.dradarex.android.SingletonCImpl;
import com.dradarex.android.data.mappers.ContentMapper;
import com.dradarex.android.data.mappers.EpisodeMapper;
import com.dradarex.android.data.mappers.SeasonMapper;
import com.dradarex.android.data.network.NetworkClient;
import com.dradarex.android.data.network.interceptors.AddCookiesInterceptor;
import com.dradarex.android.data.network.interceptors.AddPrimaryLangInterceptor;
import com.dradarex.android.data.network.interceptors.CustomHeaderInterceptor;
import com.dradarex.android.data.network.interceptors.ReceivedCookiesInterceptor;
import com.dradarex.android.data.repository.MainRepositoryImpl;
import com.dradarex.android.di.DispatchersModule_IoDispatcherFactory;
import com.dradarex.android.di.OkHttpModule_ProvideHttpClientFactory;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * One Provider class serves many bindings; switchingId picks which object get() builds.
 */
public final class SwitchingProvider implements Provider {

    /**
     * Source of every nested dependency; get() reads its provider fields and module instances but
     * never writes to it.
     */
    public final SingletonCImpl component;
    /**
     * Fixed at construction, so every get() on this instance takes the same branch of the switch.
     */
    public final int switchingId;

    /**
     * switchingId must be one of the cases in get(); any other value fails only when get() is
     * called, not here.
     */
    public SwitchingProvider(SingletonCImpl component, int switchingId) {
        // Only stores the two values; no binding is resolved until get().
        this.component = component;
        this.switchingId = switchingId;
    }

    /**
     * Example: for id 0, arguments are evaluated left to right, so when networkClientProvider
     * holds id 1, okHttpClientProvider holds id 2 and nothing is cached yet, the interceptors for
     * ids 3, 4, 5 and 6 are built first, then the client (2), the NetworkClient (1) and last the
     * repository (0).
     */
    @Override
    public Object get() {
        // Dependencies are fetched through the component's providers, so the scoping of those
        // providers decides sharing. This switch only constructs the object.
        switch(this.switchingId) {
            case 0:
                // The repository depends on the NetworkClient binding, so case 1 must stay
                // registered.
                MainRepositoryImpl mainRepository = new MainRepositoryImpl((NetworkClient)this.component.networkClientProvider.get(), new ContentMapper(), new SeasonMapper(), new EpisodeMapper());
                return mainRepository;
            // The IO dispatcher comes from a static call on the component's dispatchersModule, not
            // from a provider, so no provider scoping applies to it here.
            case 1:
                // The client is taken from okHttpClientProvider (case 2), together with the
                // module's IO dispatcher.
                NetworkClient networkClient = new NetworkClient((OkHttpClient)this.component.okHttpClientProvider.get(), DispatchersModule_IoDispatcherFactory.ioDispatcher(this.component.dispatchersModule));
                return networkClient;
            case 2:
                // The HTTP client pulls all four interceptor bindings (cases 3 to 6) plus the
                // application context. Changing the argument order here must match
                // provideHttpClient.
                OkHttpClient okHttpClient = OkHttpModule_ProvideHttpClientFactory.provideHttpClient(this.component.okHttpModule, (CustomHeaderInterceptor)this.component.customHeaderInterceptorProvider.get(), (AddCookiesInterceptor)this.component.addCookiesInterceptorProvider.get(), (AddPrimaryLangInterceptor)this.component.addPrimaryLangInterceptorProvider.get(), (ReceivedCookiesInterceptor)this.component.receivedCookiesInterceptorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
                return okHttpClient;
            case 3:
                // Among the interceptors only this one and its fastadd counterpart at case 8 take
                // the application context instead of a prefs source.
                CustomHeaderInterceptor headerInterceptor = new CustomHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
                return headerInterceptor;
            case 4:
                // createPrefsSource is called once per interceptor, so each receives whatever that
                // call returns, not a value shared by this factory.
                AddCookiesInterceptor cookiesInterceptor = new AddCookiesInterceptor(SingletonCImpl.createPrefsSource(this.component));
                return cookiesInterceptor;
            case 5:
                AddPrimaryLangInterceptor primaryLangInterceptor = new AddPrimaryLangInterceptor(SingletonCImpl.createPrefsSource(this.component));
                return primaryLangInterceptor;
            case 6:
                ReceivedCookiesInterceptor receivedCookiesInterceptor = new ReceivedCookiesInterceptor(SingletonCImpl.createPrefsSource(this.component));
                return receivedCookiesInterceptor;
            // The braces scope the local variable to this case only.
            case 7: {
                // Cases 7 to 10 build same-named classes from the fastadd package. The fully
                // qualified names keep them apart from the imported dradarex interceptors.
                com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor fastAddReceivedCookiesInterceptor = new com.tordanor.fastadd.data.network.interceptors.ReceivedCookiesInterceptor(SingletonCImpl.createPrefsSource(this.component));
                return fastAddReceivedCookiesInterceptor;
            }
            case 8:
                // Built from the same context call as case 3 but a separate class, so a change to
                // one header interceptor does not carry over to the other.
                com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor customHeaderInterceptor = new com.tordanor.fastadd.data.network.interceptors.CustomHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.applicationContextModule));
                return customHeaderInterceptor;
            case 9:
                // Each fastadd interceptor needs the component only for a prefs source or the
                // context; none reads another provider, so ids 7 to 10 can be built in any order.
                com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor addCookiesInterceptor = new com.tordanor.fastadd.data.network.interceptors.AddCookiesInterceptor(SingletonCImpl.createPrefsSource(this.component));
                return addCookiesInterceptor;
            case 10:
                com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor addPrimaryLangInterceptor = new com.tordanor.fastadd.data.network.interceptors.AddPrimaryLangInterceptor(SingletonCImpl.createPrefsSource(this.component));
                return addPrimaryLangInterceptor;
            default:
                // Reached only for an id no case handles, which means the component and this
                // switch disagree.
                throw new AssertionError(this.switchingId);
        }
    }
}

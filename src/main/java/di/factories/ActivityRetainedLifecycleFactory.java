/*
 * Supplies the activity-retained lifecycle through the Provider interface by forwarding each get
 * call to a Hilt-generated static provider method.
 */
package di.factories;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import javax.inject.Provider;

public final class ActivityRetainedLifecycleFactory implements Provider {
    @Override
    public Object get() {
        // Nothing is cached here, so every get repeats the static call.
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}

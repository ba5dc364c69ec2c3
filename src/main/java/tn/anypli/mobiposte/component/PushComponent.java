/*
 * Declares the Dagger component that injects a PushListenerService, using ServiceModule,
 * BindingModule and a supplied AppComponent.
 */
package tn.anypli.mobiposte.component;

import dagger.Component;

import tn.anypli.mobiposte.dagger2.module.BindingModule;
import tn.anypli.mobiposte.dagger2.module.ServiceModule;
import tn.anypli.mobiposte.push.PushListenerService;

@Component(
        modules = {ServiceModule.class, BindingModule.class},
        dependencies = AppComponent.class
)

public interface PushComponent {

    void inject(PushListenerService fragment);
}

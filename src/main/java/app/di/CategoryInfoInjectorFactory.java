/*
 * Creates the injector for one of two activities, chosen by the kind fixed at construction. Kind 0
 * gives a CategoryActivityInjector with a new BaseModule, and any other value gives an
 * InfoActivityInjector with a new DocumentModule.
 */
package app.di;

import app.document.DocumentModule;
import app.modules.BaseModule;
import com.torlerex.ui.category.CategoryActivity;
import com.torlerex.ui.home.player.details.info.InfoActivity;
import dagger.android.AndroidInjector;

public final class CategoryInfoInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;
    public final int kind;

    public CategoryInfoInjectorFactory(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<?> create(Object module) {
        // The passed object is cast to the activity type this kind expects, so the wrong activity
        // for the kind throws ClassCastException. Each call builds a fresh module and injector.
        switch (kind) {
            case 0:
                return new CategoryActivityInjector(appComponent, new BaseModule(), (CategoryActivity) module);
            default:
                return new InfoActivityInjector(appComponent, new DocumentModule(), (InfoActivity) module);
        }
    }
}

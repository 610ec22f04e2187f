/*
 * Builds a view model chosen by id each time get is called, drawing its dependencies from the
 * injected providers. Id 0 yields a PagerItems for the supplied Book, built with autoStart true so
 * that it launches initPages straight away. Any other id yields a ListViewModel; in that case
 * bookProvider supplies a Record instead of a Book. In both branches recordProvider is called once
 * and its result is discarded.
 */
package image;

import android.app.Application;

import app.common.AppRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

import app.di.providers.DependencyFactory;
import app.ui.callbacks.ProviderFactory;

import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.search.Record;

import periodic.days.SwitchingProvider;

import search.ListViewModel;

import repository.DocumentRepository;

public final class ViewModelProvider implements Provider {
  public final int id;
  public final InstanceFactory contextModule;
  public final SwitchingProvider glideProvider;
  public final DependencyFactory documentRepositoryProvider;
  public final Provider bookProvider;
  public final Provider recordProvider;

  public ViewModelProvider(InstanceFactory contextModule, SwitchingProvider glidePr, DependencyFactory documentRepoProvider, Provider bookProvider, Provider recordProvider, int id) {
    this.id = id;
    this.contextModule = contextModule;
    this.glideProvider = glidePr;
    this.documentRepositoryProvider = documentRepoProvider;
    this.bookProvider = bookProvider;
    this.recordProvider = recordProvider;
  }

  @Override
  public Object get() {
    switch(this.id) {
      case 0: {
        Application application = (Application) this.contextModule.get();
        // glideProvider supplies the AppRepository that is used as the scheduler provider.
        AppRepository schedulerProvider = (AppRepository) this.glideProvider.get();
        DocumentRepository documentRepository = (DocumentRepository) this.documentRepositoryProvider.get();
        Book book = (Book) this.bookProvider.get();
        ((ProviderFactory) this.recordProvider).get();

        return new PagerItems(application, schedulerProvider, documentRepository, book, true);
      }
      // Every id other than 0 lands here, so an unexpected id still builds a ListViewModel.
      default: {
        Application application = (Application) this.contextModule.get();
        AppRepository schedulerProvider = (AppRepository) this.glideProvider.get();
        DocumentRepository documentRepository = (DocumentRepository) this.documentRepositoryProvider.get();
        // In this branch bookProvider must yield a Record; the cast fails otherwise.
        Record record = (Record) this.bookProvider.get();

        ((SwitchingProvider) this.recordProvider).get();

        return new ListViewModel(application, schedulerProvider, documentRepository, record, true);
      }
    }
  }
}

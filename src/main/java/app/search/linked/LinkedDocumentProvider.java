/*
 * Keeps six providers and, on each get(), reads every one of them and passes the values in
 * constructor order to a new LinkedDocumentViewModel. No instance is shared between calls.
 */
package app.search.linked;

import android.app.Application;

import app.common.AppRepository;

import com.torlerex.data.model.search.Record;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import dagger.internal.Factory;

import javax.inject.Provider;

import repository.DocumentRepository;

/**
 * Builds the linked-documents view model from the Application, the scheduler, the document the
 * screen was opened from, the searched word, the way documents are shown and the repository.
 */
public final class LinkedDocumentProvider implements Factory<LinkedDocumentViewModel> {
    /**
     * The providers are raw, so their value types are checked only by the casts in get().
     */
    public final Provider applicationHolder;
    public final Provider schedulerProvider;
    public final Provider recordProvider;
    public final Provider searchWordProvider;
    public final Provider typeProvider;
    public final Provider documentRepositoryProvider;

    public LinkedDocumentProvider(Provider applicationHolder, Provider schedulerProvider, Provider recordProvider,
            Provider searchWordProvider, Provider typeProvider, Provider documentRepositoryProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.recordProvider = recordProvider;
        this.searchWordProvider = searchWordProvider;
        this.typeProvider = typeProvider;
        this.documentRepositoryProvider = documentRepositoryProvider;
    }

    @Override
    public LinkedDocumentViewModel get() {
        // A value of the wrong type throws ClassCastException here, when get() runs, not when the
        // factory is built. Swapping two providers would still compile, so the argument order must
        // match the view model's constructor.
        return new LinkedDocumentViewModel((Application) applicationHolder.get(), (AppRepository) schedulerProvider.get(),
                (Record) recordProvider.get(), (String) searchWordProvider.get(),
                (TypeOfShowingDocument) typeProvider.get(), (DocumentRepository) documentRepositoryProvider.get());
    }
}

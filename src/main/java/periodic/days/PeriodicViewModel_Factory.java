/*
 * Builds a new ResultsViewModel on each get call from four sources: the application, the object
 * from schedulerProvider cast to AppRepository, the Record and the Day list. Nothing is cached, so
 * each call queries every provider again and returns a separate instance.
 */
package periodic.days;

import android.app.Application;

import app.common.AppRepository;

import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.search.Record;

import java.util.ArrayList;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PeriodicViewModel_Factory implements Factory {
    public final InstanceFactory applicationHolder;
    public final Provider<ArrayList<Day>> daysProvider;
    public final Provider<Record> recordProvider;
    public final SwitchingProvider schedulerProvider;

    public PeriodicViewModel_Factory(InstanceFactory applicationHolder, SwitchingProvider schedulerProvider, Provider recordProvider, Provider daysProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.recordProvider = recordProvider;
        this.daysProvider = daysProvider;
    }

    @Override
    public final Object get() {
        Application application = (Application) this.applicationHolder.get();
        AppRepository appRepository = (AppRepository) this.schedulerProvider.get();
        Record record = (Record) this.recordProvider.get();
        // The list is passed on unchanged, and ResultsViewModel reads its first element, so
        // daysProvider must supply at least one Day.
        ArrayList<Day> dayList = (ArrayList) this.daysProvider.get();
        return new ResultsViewModel(application, appRepository, record, dayList);
    }
}

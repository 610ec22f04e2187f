package periodic.days;

import android.app.Application;

import app.common.AppRepository;

import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.search.Record;

import java.util.ArrayList;

/**
 * Each get() builds a new ResultsViewModel from the current values of the providers. Nothing is
 * cached here.
 */
public final class PeriodicViewModel_Factory implements F5.b_2 {
    public final F5.c_2 applicationHolder;
    public final H5.a_2<ArrayList<Day>> daysProvider;
    public final H5.a_2<Record> recordProvider;
    public final SwitchingProvider schedulerProvider;

    public PeriodicViewModel_Factory(F5.c_2 applicationHolder, SwitchingProvider schedulerProvider, H5.a_2 recordProvider, H5.a_2 daysProvider) {
        this.applicationHolder = applicationHolder;
        this.schedulerProvider = schedulerProvider;
        this.recordProvider = recordProvider;
        this.daysProvider = daysProvider;
    }

    @Override
    public final Object get() {
        // The application is read straight from the holder's field rather than through a provider.
        Application application = (Application) this.applicationHolder.a;
        AppRepository appRepository = (AppRepository) this.schedulerProvider.get();
        Record record = (Record) this.recordProvider.get();
        // This list must be non-empty, because the view model's constructor reads its first
        // element.
        ArrayList<Day> dayList = (ArrayList) this.daysProvider.get();
        return new ResultsViewModel(application, appRepository, record, dayList);
    }
}

package com.cd.statussaver;

import com.cd.statussaver.model.MediaModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ObservableProvider {

    /** Runs the source on a background thread and delivers its events on the main thread. */
    public static Observable<MediaModel> getSmartObservable(ObservableOnSubscribe<MediaModel> source) {
        return Observable.create(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

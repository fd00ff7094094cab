/*
 * Keeps one game detail in a ViewModel-held LiveData, created on the first getGame call and
 * returned to every later caller.
 */
package com.vallerio.box.domain;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class WancmsViewModel extends ViewModel {
    MutableLiveData<GameDetail.CBean> game;

    public MutableLiveData<GameDetail.CBean> getGame() {
        if (game == null) {
            game = new MutableLiveData<>();
        }
        return game;
    }
}

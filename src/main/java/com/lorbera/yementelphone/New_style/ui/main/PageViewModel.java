/*
 * Keeps per-page state for a tabbed screen: setIndex feeds a section number into mIndex, getText
 * exposes a string derived from it, and setQury maps a section number to a fixed query-type name.
 */
package com.lorbera.yementelphone.New_style.ui.main;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A ViewModel is a class that is responsible for preparing and managing the data for
 * an Activity or a Fragment.
 */
public class PageViewModel extends ViewModel {

    private RecyclerView mRecycler;
    private RecyclerView mRecycler2;
    private RecyclerView mRecycler3;
    private MutableLiveData<Integer> mIndex = new MutableLiveData<>();
    /**
     * Recomputed from mIndex through Transformations.map on each setIndex; for example setIndex(3)
     * yields "Hello world from section: 3".
     */
    private LiveData<String> mText = Transformations.map(mIndex, new Function1<Integer, String>() {
        @Override
        public String invoke(Integer input) {
            return "Hello world from section: " + input;
        }
    });

    public void setIndex(int index) {
        mIndex.setValue(index);
    }



    public LiveData<String> getText() {
        return mText;
    }

    private MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
    public void setData(Object data) {
        mutableLiveData.setValue(data);
    }

    public String Group_For_WhtasUp() {
        return "Group_For_WhtasUp";
    }

    public String SocialDataType() {
        return "SocialDataType";
    }

    /**
     * Index 1 gives "SocialDataType" and 2 gives "Group_For_WhtasUp"; any other index, 0 included,
     * returns null, which callers must handle.
     */
    public String setQury( int index) {
       if (index==1) {
          return SocialDataType();
       }
        if (index==2) {
            return Group_For_WhtasUp();
        }  else {
           return null;
        }
    }
}

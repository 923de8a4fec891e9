/*
 * Registers the binding mapper: a() returns a single-element list holding the mapper from the data
 * binding base adapters library.
 */
package com.lorbera.yementelphone;

import android.util.SparseIntArray;

import c0.a_2;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends a_2 {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}

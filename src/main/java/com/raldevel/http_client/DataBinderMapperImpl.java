/*
 * Registers this module with Android data binding. A static table maps five layout ids to the
 * indexes 1 to 5, and collectDependencies hands the framework the base adapters mapper so it is
 * consulted too.
 */
package com.raldevel.http_client;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get on an id absent from the table returns 0. No entry uses 0, so a 0 result
     * marks a layout this mapper does not know.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        layoutIds.put(R$layout.custom_alert_dialog, 1);
        layoutIds.put(R$layout.custom_progress_bar, 2);
        layoutIds.put(R$layout.generic_error_layout, 3);
        layoutIds.put(R$layout.layout_button, 4);
        layoutIds.put(R$layout.layout_common_snackbar, 5);
    }

    @Override
    public List collectDependencies() {
        ArrayList list = new ArrayList(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}

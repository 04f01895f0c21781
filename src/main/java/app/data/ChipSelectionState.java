/*
 * Tracks which checkable chips are checked, by id, with an optional single-selection mode, and
 * reports changes to a chip group's listener. check() and uncheck() keep the id set and each
 * chip's checked state in step; in single-selection mode check() first unchecks the current chip.
 * The second constructor instead stores a context, name, callback and two flags in the same
 * fields.
 */
package app.data;

import opener.OpenCallback;

import kotlin.jvm.internal.Intrinsics;

import tasks.FrameClock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import hidden.material.ChipGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import chips.CheckedChangeListener;
import chips.CheckedStateListener;

import model.Pair;

import widget.CheckableView;

public final class ChipSelectionState {
    public final Serializable checkedIds;
    public final Object chipsById;
    public boolean hasPending;
    public Object listener;
    public boolean singleSelection;

    public ChipSelectionState() {
        this.chipsById = new HashMap();
        this.checkedIds = new HashSet();
    }

    /**
     * Returns false without changes when the id is already checked. The previous chip is looked up
     * by getSingleCheckedId(), which is -1 outside single-selection mode, so only that mode
     * normally finds one; it is unchecked with allowEmpty false so the last id can go.
     */
    public boolean check(CheckableView chip) {
        int id = chip.getId();
        if (((HashSet) this.checkedIds).contains(id)) {
            return false;
        }
        CheckableView previous = (CheckableView) ((HashMap) this.chipsById).get(getSingleCheckedId());
        if (previous != null) {
            uncheck(previous, false);
        }
        boolean add = ((HashSet) this.checkedIds).add(id);
        if (!chip.isChecked()) {
            chip.setChecked(true);
        }
        return add;
    }

    /**
     * Works on a copy of the set and returns ids in child order, skipping ids with no direct
     * CheckableView child in the group.
     */
    public ArrayList getCheckedIdsIn(ViewGroup viewGroup) {
        HashSet checked = new HashSet((HashSet) this.checkedIds);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof CheckableView) && checked.contains(childAt.getId())) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    /**
     * Yields -1 when selection is multiple or nothing is checked; in single mode check() keeps at
     * most one id, so the first element is it.
     */
    public int getSingleCheckedId() {
        if (this.singleSelection) {
            HashSet checked = (HashSet) this.checkedIds;
            if (!checked.isEmpty()) {
                return ((Integer) checked.iterator().next()).intValue();
            }
        }
        return -1;
    }

    /**
     * Notifies only when a listener and the group's state listener are set, and only in
     * single-selection mode, passing the group's checked chip id.
     */
    public void dispatchChange() {
        FrameClock frameClock = (FrameClock) this.listener;
        if (frameClock != null) {
            new HashSet((HashSet) this.checkedIds);
            ChipGroup chipGroup = (ChipGroup) frameClock.owner;
            CheckedStateListener stateListener = chipGroup.C;
            if (stateListener != null) {
                chipGroup.D.getCheckedIdsIn(chipGroup);
                Pair pair = (Pair) stateListener;
                ChipGroup chipGroup2 = (ChipGroup) pair.second;
                if (chipGroup2.D.singleSelection) {
                    ((CheckedChangeListener) pair.first).onCheckedChanged(chipGroup, chipGroup2.getCheckedChipId());
                }
            }
        }
    }

    /**
     * With allowEmpty true, unchecking the last checked chip is refused: for set {5}, uncheck(chip
     * 5, true) re-checks it, leaves {5} and returns false.
     */
    public boolean uncheck(CheckableView chip, boolean allowEmpty) {
        int id = chip.getId();
        if (!((HashSet) this.checkedIds).contains(id)) {
            return false;
        }
        if (allowEmpty && ((HashSet) this.checkedIds).size() == 1 && ((HashSet) this.checkedIds).contains(id)) {
            chip.setChecked(true);
            return false;
        }
        boolean remove = ((HashSet) this.checkedIds).remove(id);
        if (chip.isChecked()) {
            chip.setChecked(false);
        }
        return remove;
    }

    public ChipSelectionState(Context context, String name, OpenCallback callback, boolean singleSelection, boolean hasPending) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.chipsById = context;
        this.checkedIds = name;
        this.listener = callback;
        this.singleSelection = singleSelection;
        this.hasPending = hasPending;
    }
}

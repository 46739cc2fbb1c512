/*
 * A container whose meaning depends on kind. Kind 1 pairs an entry with a scope and prints the
 * entry's name, kind 4 pairs a link source with a target, kind 5 builds a 128-slot reverse lookup
 * byte table, and kind 3 pairs a PropertyStore with a HashMap of saved values. In kind 3, suspend
 * and suspendFloat move a present value out of the store into the map, then set the store entry to
 * null, and resume puts it back. These three methods cast source and table to those two types, so
 * they assume the kind 3 constructor.
 */
package app.model;

import entries.EntryScope;
import entries.NamedEntry;

import java.util.HashMap;

import link.LinkSource;
import link.LinkTarget;

import props.PropertyStore;
import props.SavedProperty;

public class Holder {
    public final int kind;
    public Object source;
    public Object table;

    public Holder(int setclass) {
        this.kind = setclass;
        if (setclass != 5)
            return;
        // Reverse lookup table from character code to index; 'A'-'F' share the entries of 'a'-'f'.
        this.source = new byte[]{};
        // Every slot starts at -1, so a character code that no byte in source maps to reads back
        // as -1.
        this.table = new byte[128];
        for (int i = 0; i < ((byte[]) this.table).length; i++) {
            ((byte[]) this.table)[i] = -1;
        }
        // Each byte of source stores its own index in the table. A later duplicate byte overwrites
        // the earlier index, and a negative byte would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ((byte[]) this.source).length; i++) {
            ((byte[]) this.table)[((byte[]) this.source)[i]] = (byte) i;
        }
        ((byte[]) this.table)[65] = ((byte[]) this.table)[97];
        ((byte[]) this.table)[66] = ((byte[]) this.table)[98];
        ((byte[]) this.table)[67] = ((byte[]) this.table)[99];
        ((byte[]) this.table)[68] = ((byte[]) this.table)[100];
        ((byte[]) this.table)[69] = ((byte[]) this.table)[101];
        ((byte[]) this.table)[70] = ((byte[]) this.table)[102];
    }

    public Holder(LinkSource source, LinkTarget target) {
        this.kind = 4;
        this.source = source;
        this.table = target;
    }

    public Holder(EntryScope scope, NamedEntry entry) {
        this.kind = 1;
        this.table = scope;
        this.source = entry;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return ((NamedEntry) this.source).name;
            default:
                return super.toString();
        }
    }

    public final void resume(int currentProgress) {
        SavedProperty remove = ((HashMap<Integer, SavedProperty>) this.table).
                remove(Integer.valueOf(currentProgress));
        // A key with no saved entry is left untouched. The saved explicit flag decides whether the
        // value is written back or the key is removed from the store.
        if (remove != null) {
            if (remove.explicit) {
                ((PropertyStore) this.source).put(currentProgress, remove.value);
            } else {
                ((PropertyStore) this.source).remove(currentProgress);
            }
        }
    }

    public final Float suspendFloat() {
        Float aFloat = ((PropertyStore) this.source).getFloat(55);
        if (aFloat != null) {
            ((HashMap<Integer, SavedProperty>) this.table).put(55, new SavedProperty(aFloat,
                    ((PropertyStore) this.source).isExplicit(55)));
            ((PropertyStore) this.source).put(55, null);
        }
        return aFloat;
    }

    public final void suspend(int currentProgress) {
        Object n = ((PropertyStore) this.source).get(currentProgress);
        if (n != null) {
            ((HashMap<Integer, SavedProperty>) this.table).put(currentProgress, new SavedProperty(n,
                    ((PropertyStore) this.source).isExplicit(currentProgress)));
            ((PropertyStore) this.source).put(currentProgress, null);
        }
    }

    public Holder(PropertyStore events) {
        this.kind = 3;
        this.table = new HashMap<>();
        this.source = events;
    }
}

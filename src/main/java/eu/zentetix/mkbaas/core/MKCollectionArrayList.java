/*
 * Holds a list of MKCollection records and converts them all to one MKObject subclass.
 */
package eu.zentetix.mkbaas.core;

import eu.zentetix.mkbaas.core.listener.MKCallback;

import java.util.ArrayList;
import java.util.Iterator;

public class MKCollectionArrayList extends ArrayList<MKCollection> {

    public MKCollectionArrayList() {
        super();
    }

    public class SaveAll implements MKSyncAsyncInterface {
        @Override
        public void doAsynchronously(MKCallback callback) {

        }
        @Override
        public MKCollectionArrayList doSynchronously() {
            return null;

        }
    }

    public class DeleteAll implements MKSyncAsyncInterface {
        @Override
        public void doAsynchronously(MKCallback callback) {

        }
        @Override
        public MKCollectionArrayList doSynchronously() {
            return null;

        }
    }

    /**
     * Each element is converted with extractMKObject into the same class, keeping list order; an
     * empty list gives an empty result.
     */
    public <Z extends MKObject> ArrayList<Z> extractAll(Class clazz) {
        ArrayList<Z> list = new ArrayList<>();
        Iterator it = this.iterator();
        while (it.hasNext()) {
            MKCollection el = (MKCollection)it.next();
            Z obj = el.extractMKObject(clazz);
            list.add(obj);
        }
        return list;
    }
}

package eu.zentetix.mkbaas.core;

import android.os.AsyncTask;

import eu.zentetix.mkbaas.core.listener.MKCallback;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * Class dedicated to file query, execution, and management.
 * <pre>
 *     // How to perform a file query
 *     // Asynchronous (nonblocking)
 *     MKFileQuery query = new MKFileQuery();
 *     query.findAllFiles().doAsynchronously(new MKCallback() {
 *          @Override
 *          public void onCompleted(Object results, MKError error, MKQuery query) {
 *              if(error == null) {
 *                  // Here when no errors happen
 *              } else {
 *                  // Here when there are errors
 *              }
 *          }
 *      });
 *
 *     // Synchronous (blocking)
 *     MKFileQuery query = new MKFileQuery();
 *     ArrayList<MKCollectionFile> files = query.findAllFiles().doSynchronously();
 * </pre>
 */
public class MKFileQuery extends MKQuery {
    /**
     * Constructor, preset collectionName to "files".
     */
    public MKFileQuery(){
        super("files");
    }

    /**
     * Each call returns a fresh FindAllFiles bound to this query, so filter, limit, skip and sort
     * changes made before execution are picked up.
     */
    public FindAllFiles findAllFiles(){
        return new FindAllFiles();
    }

    public class FindAllFiles implements MKSyncAsyncInterface {
        /**
         * This methods search for all files satisfying the query.
         * <pre>
         *     // Synchronously
         *     MKFileQuery query = new MKFileQuery();
         *     query.findAllFiles().doSynchronously();
         * </pre>
         * This methods uses the collectionName, filter, limit, skip, and sortOrders
         * properties of the MKQuery to build the request.
         * @return a list containing the query results; empty if the request failed
         */
        @Override
        public ArrayList<MKCollectionFile> doSynchronously() {
            return collectFiles();
        }

        /**
         * An IOException from the underlying findAll is swallowed and yields an empty list, so
         * callers cannot tell a failed request from a query with no matches.
         */
        public final ArrayList<MKCollectionFile> collectFiles(){
            AbstractCollection cols = null;
            try {
                cols = findAll().doSynchronously();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return toFiles(cols);
        }

        private ArrayList<MKCollectionFile> toFiles(AbstractCollection cols){
            ArrayList<MKCollectionFile> files = new ArrayList<>();
            if(cols != null) {
                // Every returned collection becomes one MKCollectionFile holding the same data
                // map; the order of the results is kept.
                for (MKCollection col : (AbstractCollection<MKCollection>) cols) {
                    MKCollectionFile file = new MKCollectionFile();
                    file.loadFields(col.getOriginalFieldsMap());
                    files.add(file);
                }
            }

            return files;
        }

        /**
         * This methods search for all files satisfying the query.<br>
         * The results are sent through a callback.
         * <pre>
         *     // Asynchronously (nonblocking)
         *     MKFileQuery query = new MKFileQuery();
         *     query.findAllFiles().doAsynchronously(new MKCallback() {
         *        public void onCompleted(Object results, MKError error, MKQuery query) {
         *          // If there are errors here you can handle them
         *          // handle the result here
         *        }
         *     });
         * </pre>
         * This methods uses the collectionName, filter, limit, skip, and sortOrders properties
         * to build the request.
         * @param listener MKCallback to be called once the request is done.
         */
        @Override
        public void doAsynchronously(final MKCallback listener){
            // The blocking query runs on a background executor, so the listener is also
            // called on that worker thread, not on the main thread.
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    try{
                        ArrayList<MKCollectionFile> files = toFiles(findAll().doSynchronously());
                        if (listener != null) {
                            // The query argument is always null here, unlike MKQuery callbacks,
                            // which pass the originating query.
                            listener.onCompleted(files, null, null);
                        }
                    }
                    catch(Exception ex){
                        // Any exception thrown while querying or collecting is reported as an MKError
                        // carrying its message; a null listener silently drops both success and
                        // failure.
                        if (listener != null) listener.onCompleted(null, new MKError(ex.getMessage()), null);
                    }
                    return null;
                }
            };
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

}

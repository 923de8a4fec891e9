/*
 * Runs as a Callable on the sync worker's thread, blocking on Volley requests through
 * RequestFuture and turning each JSON array into models with Gson. Job 0 fetches one category
 * list; job 1 fetches one list per content type id and stores them all together. Each object gets
 * the worker's defaults before storing. Any exception from the network, the parse or the database
 * is logged, and the job returns false.
 */
package listeners;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.Gson;
import com.lorbera.yementelphone.models.CategoryModel;
import com.lorbera.yementelphone.models.ContentEntity;
import com.lorbera.yementelphone.utils.AppController;
import com.pelvavo.khadamatal.task.SyncDataWorker;

import helpers.ApiConfig;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The worker's two store jobs: 0 = the country's categories, 1 = its content of each of
 * SyncDataWorker.CONTENT_TYPE_IDS. Each is true once its answers are stored, false on a failed request.
 */
public final class DetailResponseListener implements Callable<Boolean> {

    public final SyncDataWorker worker;
    public final int index;

    public DetailResponseListener(SyncDataWorker worker, int index) {
        this.worker = worker;
        this.index = index;
    }

    @Override
    public Boolean call() {
        Gson gson = new Gson();
        try {
            if (index == 0) {
                JSONArray array = get(ApiConfig.appendCountry(ApiConfig.categoriesUrl + "?api_key=YOUR_API_KEY", worker.countryCode));
                ArrayList<CategoryModel> categories = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    CategoryModel category = gson.fromJson(array.getJSONObject(i).toString(), CategoryModel.class);
                    worker.fillCategoryDefaults(category);
                    categories.add(category);
                }
                // An empty answer leaves the stored categories as they are rather than writing an
                // empty list.
                if (!categories.isEmpty()) worker.updateCategoriesInDatabase(categories);
            } else {
                ArrayList<ContentEntity> contents = new ArrayList<>();
                for (String typeId : SyncDataWorker.CONTENT_TYPE_IDS) {
                    // All types collect into one list, so a single failing request aborts the job
                    // before anything is stored.
                    JSONArray array = get(ApiConfig.appendCountry(ApiConfig.contentUrl + "?type_id=" + typeId
                            + "&api_key=YOUR_API_KEY", worker.countryCode));
                    for (int i = 0; i < array.length(); i++) {
                        ContentEntity content = gson.fromJson(array.getJSONObject(i).toString(), ContentEntity.class);
                        worker.fillContentDefaults(content);
                        contents.add(content);
                    }
                }
                if (!contents.isEmpty()) worker.database.updateContents(contents);
            }
            return true;
        } catch (Exception e) {
            Log.e(worker.logTag, "sync job " + index + " failed: " + e.getMessage());
            return false;
        }
    }

    private static JSONArray get(String url) throws Exception {
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        AppController.getInstance().addToRequestQueue(new JsonArrayRequest(Request.Method.GET, url, null, future, future));
        // Waits up to 60 seconds; a timeout, an interrupt or a Volley error arrives as an
        // exception, which call turns into false. It must not run on the main thread, where Volley
        // delivers responses, or the wait could never end.
        return future.get(60, TimeUnit.SECONDS);
    }
}

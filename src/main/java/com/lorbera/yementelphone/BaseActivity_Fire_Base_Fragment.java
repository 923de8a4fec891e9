/*
 * Fragment counterpart of the base activity that keeps its own static Firebase handles,
 * RecyclerView pieces and progress dialog, separate from the activity's fields of the same names.
 * Firestore query helpers set the fragment's mFirestore, which the get helpers then read, so one
 * of those queries has to run first. setPostsQuery1 obtains the Realtime Database instance that
 * setPostsQuery2, setPostsQuery3 and setPostsQuery_ecoul_child reuse, and each call overwrites the
 * shared PostsQuery. Unlike the activity version, the dialog has no owner tracking, and the class
 * does not clear its static references itself.
 */
package com.lorbera.yementelphone;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.DataType_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.Mdel_Data_Compny;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public class BaseActivity_Fire_Base_Fragment  extends Fragment {
Context context;
    /**
     * Separate from the activity class's field of the same name; it is set only by this class's
     * three Firestore Query helpers.
     */
    private static FirebaseFirestore mFirestore;
static String firebaseUrl = "https://sample-db.example/";
    // Firebase instance variables
    DatabaseReference mdatabase;
  /**
   * Assigned only in setPostsQuery1 within this class, so that method must run before the other
   * setPostsQuery variants.
   */
  static  FirebaseDatabase database ;

    static  Spinner spinner;
    static  ArrayAdapter<String> adapter;
    static   ArrayAdapter<String> adapter2;
    static AutoCompleteTextView enr;
    static   RecyclerView mRecycler;
    static   RecyclerView mRecycler2;
    static  LinearLayoutManager mManager;
    static  LinearLayoutManager mManager2;
    private static ProgressDialog progressDialog;//to show "loading" while data is loading
 static Query PostsQuery;
    private static DataModel_Social_Media city;
 static FirestoreRecyclerAdapter mAdapterstore;
  static FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> Adapter_Data_Compnys;

    static FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder> Adapter_Social_Media;

    public static void setprogressDialog(Context context) {


        // Replaces any earlier dialog in the shared static field without dismissing it or
        // recording an owner.
        progressDialog = new ProgressDialog(context);
    }

    public static void showmprogressDialog(String msg) {

        // Does nothing until setprogressDialog has created a dialog.
        if (progressDialog != null) {
            progressDialog.setTitle(msg);
            progressDialog.show();
        }
    }

    public static void dismissprogressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    public String getUid() {
        // Expects a signed-in Firebase user, because getCurrentUser() returns null when nobody is
        // signed in.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
    public static  FirestoreRecyclerAdapter<DataType_Social_Media, PostViewHolder> setmAdapterstore_Social_Type;

    public static FirestoreRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> setmAdapterstore_Mdel_Data_Compnys;
    public static FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder> setmAdapterstore_Social_Media ;
    public static FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder> setmAdapterstore_Social_Media2 ;
    public static FirestoreRecyclerAdapter<DataModel_Social_Media, PostViewHolder> setmAdapterstore_Social_Media3 ;
public FirestoreRecyclerAdapter setmAdapterstore_Social_Type() {
    return setmAdapterstore_Social_Type;
}
    public FirestoreRecyclerAdapter setmAdapterstore_Social() {
        return setmAdapterstore_Social_Media;
    }
    public FirestoreRecyclerAdapter setmAdapterstore_Social2() {
        return setmAdapterstore_Social_Media2;
    }
    public FirestoreRecyclerAdapter setmAdapterstore_Social3() {
        return setmAdapterstore_Social_Media3;
    }




        ////////////get data //////////
        public static  DataModel_Social_Media get_data_at2child_Social_Media(String componte,String key){


    mFirestore.collection(componte).document(key)
                    .get()
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            DataModel_Social_Media city = documentSnapshot.toObject(DataModel_Social_Media.class);
                        }
                    });



            return city;
        }
        public static  DataModel_Social_Media get_ALL_data_Social_Media(String componte){

            mFirestore.collection(componte)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {

                                }
                            }
                        }
                    });

            return city;
        }
        public static  DataModel_Social_Media get_data_whereEqualTo1child_Social_Media(String componte,String dileeType,String ondate){

        mFirestore.collection(componte)
                .whereEqualTo(dileeType, ondate)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (QueryDocumentSnapshot document : task.getResult()) {

                            }
                        }
                    }
                });

        return city;
    }



        public static com.google.firebase.firestore.Query Querycollection_firestor(String componte)  {
            // Re-fetching the default instance here is what initialises this class's mFirestore
            // for the get helpers.
            mFirestore = FirebaseFirestore.getInstance();
            com.google.firebase.firestore.Query query = mFirestore.collection(componte);

            return query;}

        public static com.google.firebase.firestore.Query Querycollection_firestor3(String componte,String doc_id,String com_id)  {
            mFirestore = FirebaseFirestore.getInstance();
            com.google.firebase.firestore.Query query = mFirestore.collection(componte).document(doc_id).collection(com_id);

            return query;}

        public static com.google.firebase.firestore.Query Queryfirestor_whereEqualTo(String componte, String order_chaild, String orderchaildBy)  {

            mFirestore = FirebaseFirestore.getInstance();
            // Matches documents whose field named by order_chaild equals orderchaildBy exactly.
            com.google.firebase.firestore.Query query = mFirestore.collection(componte).whereEqualTo(order_chaild, orderchaildBy);



            return query;}



        /// store firebase main
        public static Query setPostsQuery1(String path){
            // keepSynced(true) keeps the local cache of the queried location up to date even while
            // no listener is attached.
            database = FirebaseDatabase.getInstance();
            PostsQuery = database.getReferenceFromUrl(firebaseUrl).child(path);
            PostsQuery.keepSynced(true);
            return PostsQuery;

        }
        /**
         * Builds path/tybe from the database instance set by setPostsQuery1, and setPostsQuery3
         * extends it to path/tybe/id.
         */
        public static Query setPostsQuery2(String path,String tybe){
            PostsQuery = database.getReferenceFromUrl(firebaseUrl).child(path).child(tybe);
            PostsQuery.keepSynced(true);
            return PostsQuery;

        }
        public static Query setPostsQuery3(String path,String tybe,String id){
            PostsQuery = database.getReferenceFromUrl(firebaseUrl).child(path).child(tybe).child(id);
            PostsQuery.keepSynced(true);
            return PostsQuery;

        }
        public static Query setPostsQuery_ecoul_child(String path,String child,String tybe){
            // Returns the children of path whose field named child equals tybe.
            PostsQuery = database.getReferenceFromUrl(firebaseUrl).child(path).orderByChild(child).equalTo(tybe);
            PostsQuery.keepSynced(true);
            return PostsQuery;

        }






    }

/*
 * Shared base activity for subclasses, holding Firebase handles, RecyclerView pieces and one
 * progress dialog in static fields, plus helpers that read and write Firestore and the Realtime
 * Database. The query helpers obtain the database instances and keep them in static fields that
 * the write helpers reuse. So a Firestore Query helper must run before add_data_to_firestor or
 * add_data_Social_Media, and setPostsQuery1 or add_data_to_firebase_Social_Madia must run before
 * the other setPostsQuery methods. Because the fields are static, each call replaces the adapter,
 * manager, query or dialog left by the previous caller, and onDestroy clears only the ones tied to
 * the activity being destroyed. Star toggles run as a Realtime Database transaction, and
 * syncFavoriteCopy mirrors a committed result into a per-device favourites path.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.Adabter_DataModel.DataModel_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.DataType_Social_Media;
import com.lorbera.yementelphone.Adabter_DataModel.Mdel_Data_Compny;
import com.lorbera.yementelphone.Adabter_DataModel.PostViewHolder;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Query;
import com.google.firebase.database.Transaction;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Map;
import java.util.UUID;

public class BaseActivity_Fire_Base   extends AppCompatActivity {
Context context;
    /**
     * Assigned only by the three Firestore Query helpers below; the add and get helpers read it
     * without initialising it first.
     */
    private static FirebaseFirestore mFirestore;
static String firebaseUrl = "https://sample-db.example/";
    // Firebase instance variables
    DatabaseReference mdatabase;
  /**
   * Set by setPostsQuery1 and add_data_to_firebase_Social_Madia; setPostsQuery2, setPostsQuery3
   * and setPostsQuery_ecoul_child read it as already set.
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
 /**
  * Each setPostsQuery call overwrites this, so it holds only the most recently built query.
  */
 static Query PostsQuery;
    private static DataModel_Social_Media city;
 static FirestoreRecyclerAdapter mAdapterstore;
  static FirebaseRecyclerAdapter<Mdel_Data_Compny, PostViewHolder> Adapter_Data_Compnys;

    static FirebaseRecyclerAdapter<DataModel_Social_Media, PostViewHolder> Adapter_Social_Media;

    public static void setprogressDialog(Context context) {


        // Replaces any earlier dialog in the shared static field, so show and dismiss calls always
        // act on the newest one.
        progressDialog = new ProgressDialog(context);
        if (context instanceof Activity) {
            // Recording the owner lets onDestroy tell whether this dialog belongs to the activity
            // being torn down.
            progressDialog.setOwnerActivity((Activity) context);
        }
    }

    public static void showmprogressDialog(String msg) {

        // Does nothing until setprogressDialog has created a dialog, so calling it first is
        // harmless.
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

    @Override
    protected void onDestroy() {
        // The static dialog outlives any one activity; it is cleared only when this activity owns
        // it, so a dialog set up by another live screen is left alone.
        if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // The recycler is released only if it was inflated in this activity's context. Its layout
        // manager is dropped too, but only when it is the manager that recycler is using.
        if (mRecycler != null && mRecycler.getContext() == this) {
            if (mManager == mRecycler.getLayoutManager()) {
                mManager = null;
            }
            mRecycler = null;
        }
        super.onDestroy();
    }
    public String getUid() {
        // Expects a signed-in Firebase user, since getCurrentUser() returns null when nobody is
        // signed in.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }
    /**
     * Static adapter slots shared by every instance; the instance methods below simply return
     * them.
     */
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
  public    void setmRecycler(int id_recyclerview) {
      // Looks the view up in this activity's layout and stores it in the shared static field that
      // onDestroy later matches by context.
      mRecycler=findViewById(id_recyclerview);

  }
    public static LinearLayoutManager setmManager(Context context,int vertical_or_horizontal) {
        // 1 gives a horizontal manager and 2 a vertical one; any other value builds nothing and
        // reuses whatever manager the static field already holds.
        if(vertical_or_horizontal==1) {mManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);}
        if(vertical_or_horizontal==2){mManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);}
        // With reverse layout and stack-from-end both on, the adapter's last item is laid out at
        // the start, so a list of items 0 to 9 shows item 9 first.
        mManager.setReverseLayout(true);
        mManager.setStackFromEnd(true);
        return mManager;}

public static void add_data_to_firestor(Map<String, Object> modelMapz, String componte, final String massge, final Context context){


    // add() stores the map as a new document with a Firestore-generated ID. The outcome is
    // reported asynchronously through a Toast and a log line, and the failure toast text is fixed
    // whatever the error.
    mFirestore.collection(componte).add(modelMapz)
            .addOnSuccessListener( new OnSuccessListener<DocumentReference>() {
                @Override
                public void onSuccess(DocumentReference documentReference) {
                    Toast.makeText(context,massge , Toast.LENGTH_SHORT).show();
                    Log.d("TAG", "DocumentSnapshot written with ID: " + documentReference.getId());
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Toast.makeText(context, "حدث خطا حاول مرة اخرى", Toast.LENGTH_SHORT).show();
                    Log.w("TAG", "Error adding document", e);
                }
            });

}


    /**
     * Behaves exactly like add_data_to_firestor: a new auto-ID document in the given collection,
     * with the same success and failure reporting.
     */
    public static void add_data_Social_Media(Map<String, Object> modelMapz, String componte, final String massge, final Context context){


        mFirestore.collection(componte).add(modelMapz)
                .addOnSuccessListener( new OnSuccessListener<DocumentReference>() {
                    @Override
                    public void onSuccess(DocumentReference documentReference) {
                        Toast.makeText(context,massge , Toast.LENGTH_SHORT).show();
                        Log.d("TAG", "DocumentSnapshot written with ID: " + documentReference.getId());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(context, "حدث خطا حاول مرة اخرى", Toast.LENGTH_SHORT).show();
                        Log.w("TAG", "Error adding document", e);
                    }
                });

    }
        //for id_device
public static synchronized  String id_dives(Context context) {
    // The same string names both the preferences file and the key inside it.
    final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    String uniqueID = null;

    SharedPreferences sharedPrefs = context.getSharedPreferences(
            PREF_UNIQUE_ID, Context.MODE_PRIVATE
    );
    uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
    // On the first call a random UUID is generated and persisted. Later calls return the stored
    // value, so the ID stays stable until the app's data is cleared.
    if (uniqueID == null) {
        uniqueID = UUID.randomUUID().toString();
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(PREF_UNIQUE_ID, uniqueID);
        // commit() writes synchronously; together with the synchronized method, a second
        // concurrent first call sees the stored ID instead of making another.
        editor.commit();
    }
    return uniqueID;
}

    /**
     * After a star transaction: while the device is in the committed post's stars, that post is
     * its favourite copy at Social_Madia/Users_favor/<deviceId>/<child>/<key>; otherwise the copy
     * is removed. An error, an uncommitted run or a missing post changes nothing.
     */
    public static void syncFavoriteCopy(DatabaseReference root, String deviceId, String child, String key,
                                        DatabaseError error, boolean committed, DataSnapshot snapshot) {
        // A failed or aborted transaction, or a missing snapshot, leaves the favourite copy as it
        // was.
        if (error != null || !committed || snapshot == null) {
            return;
        }
        DataModel_Social_Media post = snapshot.getValue(DataModel_Social_Media.class);
        if (post == null) {
            return;
        }
        // For example, deviceId "d1", child "news" and key "k9" give
        // Social_Madia/Users_favor/d1/news/k9.
        DatabaseReference favor = root.child("Social_Madia").child("Users_favor").child(deviceId).child(child).child(key);
        // The whole post object is copied, so the favourite mirrors the committed star count and
        // star map.
        if (post.stars.containsKey(deviceId)) {
            favor.setValue(post);
        } else {
            favor.removeValue();
        }
    }
            ///add to firebase Social_Madia
    public static  void add_data_to_firebase_Social_Madia(Map<String, Object> modelMap,String type,String keymodel,final String massge, final Context context){database = FirebaseDatabase.getInstance();

    final DatabaseReference ref =   database.getReferenceFromUrl("https://sample-db.example/");
    // updateChildren merges only the keys in modelMap into the node and leaves its other children
    // untouched; a missing node is created.
    ref.child("Social_Madia").child(type).child(keymodel).updateChildren(modelMap).addOnCompleteListener(new OnCompleteListener<Void>() {
        @Override
        public void onComplete(@NonNull Task<Void> task) {

            // Runs on success and on failure alike, so the dialog closes whatever the write's
            // outcome.
            dismissprogressDialog();
            // The success toast appears only for a successful write; a failed write is reported by
            // the failure listener below with the exception text.
            if(task.isSuccessful()) {

                Toast.makeText(context, "تم رفع البيانات بنجاح وسيتم الاضافة بعد موافقة الادارة",Toast.LENGTH_LONG).show();
            }
        }
    }).addOnFailureListener(new OnFailureListener() {
        @Override
        public void onFailure(@NonNull Exception e) {
            Toast.makeText(context, "لم يتم حفظ البيانات    خطا :" + e, Toast.LENGTH_LONG).show();

        }
    });}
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
        // Re-fetching the default instance here is what initialises the static mFirestore field
        // for the add and get helpers.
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
        // Only this variant fetches the database instance, so it must run before the other
        // setPostsQuery methods.
        database = FirebaseDatabase.getInstance();
        PostsQuery = database.getReferenceFromUrl(firebaseUrl).child(path);
        // keepSynced(true) keeps the local cache of this location up to date even while no
        // listener is attached.
        PostsQuery.keepSynced(true);
        return PostsQuery;

    }
    public static Query setPostsQuery2(String path,String tybe){
        // Builds path/tybe; setPostsQuery3 goes one level deeper to path/tybe/id.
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
        // Returns the children of path whose field named child equals tybe, ordered by that field.
        PostsQuery = database.getReferenceFromUrl(firebaseUrl).child(path).orderByChild(child).equalTo(tybe);
        PostsQuery.keepSynced(true);
        return PostsQuery;

    }




    private void onStarClicked(final DatabaseReference postRef,final String keymodel ) {
        // The transaction may run doTransaction several times if the server data changed in
        // between. So the toggle must depend only on the MutableData it receives.
        postRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                DataModel_Social_Media p = mutableData.getValue(DataModel_Social_Media.class);
                // On a first run against an empty local cache the value can be null; returning
                // success with unchanged data lets the transaction retry with the server's value.
                if (p == null) {
                    return Transaction.success(mutableData);
                }

                // Toggles the caller's vote. For example, a starCount of 3 without keymodel
                // becomes 4 with keymodel mapped to true, and running it again returns it to 3.
                if (p.stars.containsKey(keymodel)) {
                    // Unstar the post and remove self from stars
                    p.starCount = p.starCount - 1;
                    p.stars.remove(keymodel);
                } else {
                    // Star the post and add self to stars
                    p.starCount = p.starCount + 1;
                    p.stars.put(keymodel, true);
                }

                // Set value and report transaction success
                mutableData.setValue(p);
                return Transaction.success(mutableData);
            }

            // The completion callback ignores its result; nothing here updates a favourite copy
            // after the transaction.
            @Override
            public void onComplete(DatabaseError databaseError, boolean b,
                                   DataSnapshot dataSnapshot) {
                // Transaction completed
            }
        });
    }

}

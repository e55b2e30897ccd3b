/*
 * Opens the app's Realm database once and shares it through a lazily created static instance. The
 * constructor reads two WelcomePrefs flags to pick one of three paths. On first launch it wipes
 * any default Realm and opens encrypted.realm seeded from the bundled asset. On the first launch
 * after encryption it copies the existing plain default.realm into encrypted.realm and deletes the
 * plain file. Otherwise it reopens encrypted.realm. Every configuration opened for use has schema
 * version 7 with RealmSchemaMigration, and callers reach the Realm through getRealm or
 * getSponsors.
 */
package it.ellaren.quizpatente.data.realm;

import android.app.Activity;
import android.app.Application;
import android.util.Base64;

import androidx.fragment.app.Fragment;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import it.ellaren.quizpatente.prefs.WelcomePrefs;
import it.ellaren.quizpatente.data.model.Sponsor;

import java.io.File;

public class RealmManager {
    private Realm realm;

    private static RealmManager instance;

    public RealmManager(Application context) {
        // On first launch, opening the default configuration, closing it and then deleting it
        // discards any default.realm left on disk. Control then goes to the else branch below,
        // because this flag is still true when the next condition is tested.
        if(WelcomePrefs.getInstance(context.getApplicationContext()).isFirstTimeLaunch()) {
            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            builder.deleteRealmIfMigrationNeeded();
            RealmConfiguration config = builder.build();
            realm = Realm.getInstance(config);
            realm.close();
            Realm.deleteRealm(config);
        }

        // Taken by an install whose data still sits in the plain default.realm. The flag is
        // cleared at the end of the constructor, so later launches take the else branch instead.
        if (!WelcomePrefs.getInstance(context.getApplicationContext()).isFirstTimeLaunch() && WelcomePrefs.getInstance(context.getApplicationContext()).isFirstAfterEncryption()){
            String oldName = context.getBaseContext().getFilesDir()+"/encrypted.realm";
            File oldFile = new File(oldName);
            // Any earlier encrypted.realm is removed so that the encrypted copy can be written to
            // that path.
            if (oldFile.exists()) oldFile.delete();

            RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
            builder.directory(context.getBaseContext().getFilesDir());
            builder.name("default.realm");
            builder.schemaVersion(7).migration(new RealmSchemaMigration());

            RealmConfiguration config = builder.build();

            // Opening with the migration upgrades the plain file to schema 7 before it is copied,
            // so the copy already has the current schema.
            realm = Realm.getInstance(config);

            // Copy the unencrypted default realm into an encrypted file, then reopen from that file
            realm.writeEncryptedCopyTo(oldFile, Base64.decode("b9/fg68B68j1Wx2p2KRGzAqT+MkhWQtgWcbR4+5EflXrx27rQ57g8WWknGfopVgvW5mj6cioVKAYoNuBpyTTGQ==",Base64.DEFAULT));

            // The source Realm has to be closed before deleteRealm can remove its files.
            realm.close();
            Realm.deleteRealm(config);

            WelcomePrefs.getInstance(context.getApplicationContext()).setFirstTimeLaunch(false);


            // Reopens the copy by name in Realm's default directory, where
            // filesDir/encrypted.realm was just written, using the same key the copy was made
            // with.
            RealmConfiguration.Builder builder2 = new RealmConfiguration.Builder();
            builder2.name("encrypted.realm");

            builder2.encryptionKey(Base64.decode("b9/fg68B68j1Wx2p2KRGzAqT+MkhWQtgWcbR4+5EflXrx27rQ57g8WWknGfopVgvW5mj6cioVKAYoNuBpyTTGQ==",Base64.DEFAULT));

            builder2.schemaVersion(7).migration(new RealmSchemaMigration());
            RealmConfiguration config2 = builder2.build();

            realm = Realm.getInstance(config2);


        } else {
            // Used on first launch and on every normal launch. The asset is copied only when
            // encrypted.realm does not exist yet, so on later launches the user's own file is
            // opened and migrated instead.
            RealmConfiguration.Builder builder3 = new RealmConfiguration.Builder();
                    builder3.assetFile("quiz/encrypted.realm");
                    builder3.name("encrypted.realm");
            builder3.encryptionKey(Base64.decode("b9/fg68B68j1Wx2p2KRGzAqT+MkhWQtgWcbR4+5EflXrx27rQ57g8WWknGfopVgvW5mj6cioVKAYoNuBpyTTGQ==",Base64.DEFAULT));

            builder3.schemaVersion(7).migration(new RealmSchemaMigration());
            realm = Realm.getInstance(builder3.build());

            WelcomePrefs.getInstance(context.getApplicationContext()).setFirstTimeLaunch(false);
        }
        // Cleared on every path, so the copy step does not run again unless something sets this
        // flag again.
        WelcomePrefs.getInstance(context.getApplicationContext()).setFirstAfterEncryption(false);

    }

    public static RealmManager getInstance(Activity activity){
        // The first caller's Application builds the instance; later calls return that same
        // instance whatever activity they pass.
        if (instance == null) instance = new RealmManager(activity.getApplication());
        return instance;
    }


    /**
     * Works like the Activity overload. The fragment must be attached, since its activity supplies
     * the Application.
     */
    public static RealmManager getInstance(Fragment fragment){
        if (instance == null) instance = new RealmManager(fragment.getActivity().getApplication());
        return instance;
    }

    /**
     * Does not create anything, so this returns null until one of the getInstance overloads has
     * run.
     */
    public static RealmManager peekInstance(){
        return instance;
    }

    public Realm getRealm() {
        return realm;
    }

    /**
     * Queries every Sponsor in the shared Realm. The results are live and bound to this Realm
     * instance.
     */
    public RealmResults<Sponsor> getSponsors(){
        return realm.where(Sponsor.class).findAll();
    }
}

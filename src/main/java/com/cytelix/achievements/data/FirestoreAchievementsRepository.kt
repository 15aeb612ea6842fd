/*
 * Stores and reads the signed-in user's workout records in one Firestore collection,
 * users/{uid}/total_history, and converts between domain Workout subtypes and their Firestore
 * entity forms through per-app-type parsers. Every public operation except clear() first resolves
 * the user and caches the collection reference in an AtomicReference. clear() drops that cache and
 * detaches the snapshot listeners, so the next call resolves the user again. Reads attach a live
 * snapshot listener and turn each snapshot into a list of workouts, skipping documents whose
 * source is unrecognised or cannot be read. Writes and deletes run as Firestore write batches
 * whose task callbacks complete an RxJava Single with true, false or the failure.
 */
package com.cytelix.achievements.data

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.cytelix.achievements.api.Achievements
import com.cytelix.achievements.api.AppSource
import com.cytelix.achievements.api.AppType
import com.cytelix.achievements.data.challenge.ChallengeFirestoreWorkoutParser
import com.cytelix.achievements.data.challenge.entities.ChallengeFirestoreWorkout
import com.cytelix.achievements.data.runs.RunFirestoreWorkoutParser
import com.cytelix.achievements.data.runs.entities.RunFirestoreWorkout
import com.cytelix.achievements.data.runspace.RunspaceFirestoreWorkout
import com.cytelix.achievements.data.runspace.RunspaceFirestoreWorkoutParser
import com.cytelix.achievements.data.sevenminutes.SevenMinutesFirestoreWorkoutParser
import com.cytelix.achievements.data.sevenminutes.entries.SevenMinutesFirestoreWorkout
import com.cytelix.achievements.data.user.FirebaseUserRepository
import com.cytelix.achievements.data.user.entities.FirebaseUser
import com.cytelix.achievements.domain.entities.Workout
import com.cytelix.achievements.domain.entities.challenge.ChallengeWorkout
import com.cytelix.achievements.domain.entities.runs.RunWorkout
import com.cytelix.achievements.domain.entities.runspace.RunspaceWorkout
import com.cytelix.achievements.domain.entities.sevenminutes.SevenMinutesWorkout
import com.cytelix.achievements.domain.interactors.AchievementRepository
import com.cytelix.achievements.ext.emitErrorOnActive
import com.cytelix.achievements.ext.emitNextOnActive
import com.cytelix.achievements.ext.emitSuccessOnActive
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

@Suppress("IMPLICIT_CAST_TO_ANY")
internal class FirestoreAchievementsRepository<T : Workout> : AchievementRepository<T> {

    /**
     * The default Firestore instance, used both to build the collection path and to run every
     * write batch.
     */
    private val db = FirebaseFirestore.getInstance()
    private val userRepository = FirebaseUserRepository()

    /**
     * Each listener attached by getAchievements is kept here so that clear() can detach it.
     */
    private val listenerRegistrations = ArrayList<ListenerRegistration>()
    /**
     * Holds the cached users/{uid}/total_history reference. It is null until the first successful
     * init and again after clear(). Methods read it with get() at the moment they run, and each
     * handles null in its own way: deletes give false, saves fail with IllegalStateException, and
     * reads attach no listener.
     */
    private val totalHistoryCollectionReference = AtomicReference<CollectionReference?>(null)

    @Suppress("UNCHECKED_CAST")
    override fun fetchAchievementsForCurrentApp(source: AppSource): Observable<List<T>> {
        // Each snapshot of the whole collection is filtered down to workouts whose source equals
        // the given one; for example, RUNSPACE keeps only RUNSPACE entries. The cast to List<T> is
        // unchecked.
        return fetchTotalAchievements()
            .map { list ->
                list
                    .filter { it.source == source } as List<T>
            }
    }

    override fun fetchTotalAchievements(): Observable<List<Workout>> {
        // The Boolean from the init step is discarded, because getAchievements reads the
        // AtomicReference itself. If init failed, the reference is null, no listener is attached
        // and the observable never emits.
        return getUser()
            .map { user -> initTotalHistoryCollectionRef(user) }
            .toObservable()
            .flatMap { getAchievements(totalHistoryCollectionReference) }
    }

    override fun removeAchievement(workout: T): Single<Boolean> {
        // initCollectionsRef only ensures the reference is set. Its Boolean is not consulted; the
        // reference is read again, and a null one yields false without touching Firestore.
        return initCollectionsRef(Achievements.config.appSource)
            .flatMap {
                Timber.i("Start deleting from total history collection...")
                val ref = totalHistoryCollectionReference.get()

                if (ref == null) {
                    Single.just(false)
                } else {
                    removeAchievement(ref, workout)
                }
            }
    }

    override fun removeAllAchievementsForCurrentApp(): Single<Boolean> {
        return initCollectionsRef(Achievements.config.appSource)
            .flatMap {
                Timber.i("Start deleting all documents for current app from total history collection...")
                val ref = totalHistoryCollectionReference.get()

                if (ref == null) {
                    Single.just(false)
                } else {
                    // Deletes only documents whose stored source equals the configured app source,
                    // so other apps' documents in the shared collection are kept.
                    removeAchievements(ref, Achievements.config.appSource)
                }
            }
    }

    override fun createNewAchievement(workout: T): Single<Boolean> {
        // A workout with a null source fails with IllegalStateException before the user is
        // resolved or any Firestore call is made.
        return getAppSource(workout)
            .flatMap { appSource ->
                initCollectionsRef(appSource).flatMap {
                    if (it) {
                        Timber.i("Start saving $workout...")
                        // Inside Single.create, it is the SingleEmitter, which shadows the Boolean
                        // it of the enclosing lambda.
                        Single.create<Boolean> {
                            runSaveBatch(workout, it)
                        }
                    } else {
                        Single.just(false)
                    }
                }
            }
    }

    override fun createAchievements(list: List<T>): Single<Boolean> {
        // Unlike createNewAchievement, this does not check the init result. runSaveBatch itself
        // fails with IllegalStateException when the reference is still null.
        return initCollectionsRef(Achievements.config.appSource)
            .flatMap {
                Single.create<Boolean> { runSaveBatch(list, it) }
            }
    }

    override fun clear() {
        // Detaching the listeners stops further snapshot callbacks. Resetting the reference forces
        // the next operation to resolve the user and rebuild the path.
        listenerRegistrations.forEach { it.remove() }
        totalHistoryCollectionReference.set(null)
    }

    private fun getUser(): Single<FirebaseUser> = userRepository.getUser()

    // Snapshot updates are pushed only once the observable has been subscribed to.
    private fun getAchievements(collectionReference: AtomicReference<CollectionReference?>): Observable<List<Workout>> {
        // Holds the emitter of the most recent subscriber. Each subscription overwrites it, so
        // snapshots reach only the latest one.
        var emitter: ObservableEmitter<List<Workout>>? = null

        val observable = Observable.create<List<Workout>> { emitter = it }
        // The listener is attached here, when the method is called, and stays attached until
        // clear(). A snapshot delivered with an error arrives as a null querySnapshot and is
        // ignored.
        collectionReference.get()?.let { colRef ->
            val registration = colRef.addSnapshotListener { querySnapshot, _ ->
                if (querySnapshot != null) {
                    val list = convert(querySnapshot.documents)
                    emitter?.emitNextOnActive(list)
                }
            }
            addRegistration(registration)
        }

        return observable
    }

    private fun addRegistration(listenerRegistration: ListenerRegistration) {
        listenerRegistrations.add(listenerRegistration)
    }

    private fun convert(documents: List<DocumentSnapshot>): List<Workout> {
        // Builds a mutable list and returns a read-only copy. A document is dropped when its
        // source field is unknown or toObject returns null, so an empty collection, or one with
        // only unknown sources, gives an empty list.
        return ArrayList<Workout>().apply {
            documents.forEach { documentSnapshot ->
                val source = getAppSource(documentSnapshot)
                if (source != null) {
                    val workout = getWorkoutByAppType(source.type, documentSnapshot)

                    if (workout != null) {
                        add(workout)
                    }
                }
            }
        }.toList()
    }

    private fun getAppSource(documentSnapshot: DocumentSnapshot): AppSource? {
        // Matches the stored value against enum names; for example, "PUSHUPS" gives
        // AppSource.PUSHUPS. A missing field, a non-string value or a name not listed here gives
        // null. A new AppSource constant must therefore be added here before its documents can be
        // read back.
        return when (documentSnapshot.get("source")) {
            AppSource.C25K.name -> AppSource.C25K
            AppSource.C10K.name -> AppSource.C10K
            AppSource.C13K.name -> AppSource.C13K
            AppSource.C26K.name -> AppSource.C26K
            AppSource.PULLUPS.name -> AppSource.PULLUPS
            AppSource.PUSHUPS.name -> AppSource.PUSHUPS
            AppSource.SITUPS.name -> AppSource.SITUPS
            AppSource.SQUATS.name -> AppSource.SQUATS
            AppSource.SEVEN_MINUTES.name -> AppSource.SEVEN_MINUTES
            AppSource.RUNSPACE.name -> AppSource.RUNSPACE

            else -> null
        }
    }

    private fun getAppSource(workout: Workout): Single<AppSource> {
        // Wraps the nullable source in a Single so that it can start a flatMap chain; a null
        // source becomes an IllegalStateException error.
        return Single.create<AppSource> { emitter ->
            val source = workout.source
            if (source != null) {
                emitter.emitSuccessOnActive(source)
            } else {
                emitter.emitErrorOnActive(IllegalStateException("No App Source is set!"))
            }
        }
    }

    private fun getWorkoutByAppType(appType: AppType, documentSnapshot: DocumentSnapshot): Workout? {
        // The when is exhaustive over AppType, so adding a type fails to compile until it gets a
        // branch. toObject deserialises the document into the app's entity class, and the parser
        // then maps that entity to the domain workout.
        return when (appType) {
            AppType.RUNS -> documentSnapshot.toObject(RunFirestoreWorkout::class.java)?.let(RunFirestoreWorkoutParser::parse)
            AppType.CHALLENGE -> documentSnapshot.toObject(ChallengeFirestoreWorkout::class.java)?.let(ChallengeFirestoreWorkoutParser::parse)
            AppType.SEVEN_MINUTES -> documentSnapshot.toObject(SevenMinutesFirestoreWorkout::class.java)?.let(SevenMinutesFirestoreWorkoutParser::parse)
            AppType.RUNSPACE -> documentSnapshot.toObject(RunspaceFirestoreWorkout::class.java)?.let(RunspaceFirestoreWorkoutParser::parse)
        }
    }

    private fun getFirestoreWorkout(workout: Workout): FirestoreWorkout? {
        // Reverses getWorkoutByAppType. The cast follows source.type, so a workout whose class
        // does not match its source's type throws ClassCastException inside the batch function.
        val source = workout.source ?: return null

        return when (source.type) {
            AppType.RUNS -> RunFirestoreWorkoutParser.parse(workout as RunWorkout)
            AppType.CHALLENGE -> ChallengeFirestoreWorkoutParser.parse(workout as ChallengeWorkout)
            AppType.SEVEN_MINUTES -> SevenMinutesFirestoreWorkoutParser.parse(workout as SevenMinutesWorkout)
            AppType.RUNSPACE -> RunspaceFirestoreWorkoutParser.parse(workout as RunspaceWorkout)
        }
    }

    private fun initCollectionsRef(source: AppSource): Single<Boolean> {
        Timber.i("Starting to init collections reference...")

        // Only the first call, or the first after clear(), goes to the user repository; later
        // calls return true at once.
        return if (totalHistoryCollectionReference.get() == null) {
            getUser().map { user ->
                return@map initTotalHistoryCollectionRef(user)
            }
        } else {
            Timber.i("Collections reference are already initialised.")
            Single.just(true)
        }
    }

    private fun initTotalHistoryCollectionRef(firebaseUser: FirebaseUser): Boolean {
        if (totalHistoryCollectionReference.get() == null) {
            try {
                // Builds the path users/{uid}/total_history. Any exception while building it is
                // logged and reported as false rather than propagated.
                val collectionRef = db.collection("users")
                    .document(firebaseUser.uid)
                    .collection("total_history")
                totalHistoryCollectionReference.set(collectionRef)
                Timber.i("Total History Collection reference init successfully.")
                return true
            } catch (e: Exception) {
                Timber.i("Failed to init Total History Collection reference! Exception: $e")
                return false
            }
        } else {
            Timber.i("Total History Collection reference is already initialised")
            return true
        }
    }

    private fun removeAchievement(collectionReference: CollectionReference, workout: Workout): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            collectionReference.get()
                .addOnSuccessListener { collection ->
                    var matched = false
                    for (documentSnapshot in collection.documents) {
                        // Every matching document gets its own delete batch; the Single completes
                        // with the first result, and later results reach an already completed
                        // emitter. With no matching document the result is false.
                        val appSource = getAppSource(documentSnapshot)
                        if (appSource != null) {
                            val firebaseWorkout = getWorkoutByAppType(appSource.type, documentSnapshot)

                            // isEquals is called on the argument. A document that could not be
                            // read (null) therefore matches only if all four compared fields of
                            // the argument are null.
                            if (workout.isEquals(firebaseWorkout)) {
                                Timber.i("Start delete achievement for ${workout.source}...")
                                matched = true
                                runDeleteBatch(documentSnapshot, emitter)
                            }
                        }
                    }
                    if (!matched) emitter.emitSuccessOnActive(false)
                }
                .addOnFailureListener {
                    // A failed read of the collection errors the Single, and no delete is
                    // attempted.
                    Timber.e("Error occurred while trying to remove achievement for ${workout.source}! Exception: $it")
                    emitter.emitErrorOnActive(it)
                }
        }
    }

    private fun Workout.isEquals(workout: Workout?): Boolean {
        // Compares four fields through compareValues, which treats two nulls as equal and ranks
        // null below any value. Every other field is ignored.
        return compareValues(source, workout?.source) == 0 &&
                compareValues(completedDateMillis, workout?.completedDateMillis) == 0 &&
                compareValues(id, workout?.id) == 0 &&
                compareValues(savedDateMillis, workout?.savedDateMillis) == 0
    }

    private fun runDeleteBatch(snapshot: DocumentSnapshot, emitter: SingleEmitter<Boolean>) {
        // Deletes one document in its own batch; the Single gets true only after the batch task
        // succeeds.
        db.runBatch { batch ->
            batch.delete(snapshot.reference)
        }
            .addOnSuccessListener {
                Timber.i("Delete success.")
                emitter.emitSuccessOnActive(true)
            }
            .addOnFailureListener {
                Timber.e("Error occurred while trying to remove achievement! Exception: $it")
                emitter.emitErrorOnActive(it)
            }
    }

    private fun runSaveBatch(workoutList: List<Workout?>, emitter: SingleEmitter<Boolean>) {
        val collection = totalHistoryCollectionReference.get()
        if (collection == null) {
            emitter.emitErrorOnActive(IllegalStateException("totalHistoryCollectionReference is null"))
            return
        }

        // All writes share one batch, so they commit together or not at all. Each workout gets a
        // new document with a generated ID, so saving the same workout twice stores two documents.
        // Null entries, and those that getFirestoreWorkout maps to null, add no write.
        db.runBatch { batch ->
            workoutList.forEach { workout ->
                val firestoreWorkout = workout?.let { getFirestoreWorkout(it) }
                if (firestoreWorkout != null) {
                    batch.set(collection.document(), firestoreWorkout)
                }
            }
        }.addOnSuccessListener {
            emitter.emitSuccessOnActive(true)
        }.addOnFailureListener {
            emitter.emitErrorOnActive(it)
        }
    }

    private fun runSaveBatch(workout: Workout, emitter: SingleEmitter<Boolean>) {
        val collection = totalHistoryCollectionReference.get()
        if (collection == null) {
            emitter.emitErrorOnActive(IllegalStateException("totalHistoryCollectionReference is null"))
            return
        }

        db.runBatch { batch ->
            val firestoreWorkout = getFirestoreWorkout(workout)

            // A workout that maps to null adds no write, yet if the batch succeeds the Single
            // still reports true.
            if (firestoreWorkout != null) {
                batch.set(collection.document(), firestoreWorkout)
            }
        }.addOnSuccessListener {
            Timber.i("Workout saved.")
            emitter.emitSuccessOnActive(true)
        }.addOnFailureListener {
            Timber.e("Error occurred while trying to save achievement! Exception: $it")
            emitter.emitErrorOnActive(it)
        }
    }

    @Suppress("SameParameterValue")
    private fun removeAchievements(collectionReference: CollectionReference, filterApp: AppSource? = null): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            collectionReference.get()
                .addOnSuccessListener { collection ->
                    if (filterApp != null) {
                        // A document with an unrecognised source gives null, which never equals a
                        // non-null filterApp, so such documents survive a filtered delete.
                        val filteredDocumentSnapshotList = collection.documents
                            .filter { filterApp == getAppSource(it) }

                        runDeleteDocumentsBatch(filteredDocumentSnapshotList, emitter)
                    } else {
                        // With no filter, every document in the collection is deleted.
                        runDeleteDocumentsBatch(collection.documents, emitter)
                    }
                }
                .addOnFailureListener {
                    Timber.e("Error occurred while trying to remove achievements! Exception: $it")
                    emitter.emitErrorOnActive(it)
                }
        }
    }

    private fun runDeleteDocumentsBatch(snapshots: List<DocumentSnapshot>, emitter: SingleEmitter<Boolean>) {
        // Every delete goes into one batch and commits atomically, so a failure leaves all the
        // listed documents in place.
        db.runBatch { batch ->
            snapshots.forEach { snapshot ->
                batch.delete(snapshot.reference)
            }
        }
            .addOnSuccessListener {
                Timber.i("Delete success.")
                emitter.emitSuccessOnActive(true)
            }
            .addOnFailureListener {
                Timber.e("Error occurred while trying to remove achievement! Exception: $it")
                emitter.emitErrorOnActive(it)
            }
    }

}

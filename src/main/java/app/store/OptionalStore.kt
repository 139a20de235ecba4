package app.store

import com.norvonor.start.bar.request.model.Optinal
import java.util.concurrent.CopyOnWriteArrayList

/** The optionals of every classify in one flat list (SubjectCache.saveSubjects fills it). */
object OptionalStore {
    @JvmField
    val optionals = CopyOnWriteArrayList<Optinal>()
}

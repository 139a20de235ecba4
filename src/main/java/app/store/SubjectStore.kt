package app.store

import com.norvonor.start.bar.request.model.Subject
import java.util.concurrent.CopyOnWriteArrayList

/** The subjects of the last subject list (SubjectCache.saveSubjects fills it). */
object SubjectStore {
    @JvmField
    val subjects = CopyOnWriteArrayList<Subject>()
}

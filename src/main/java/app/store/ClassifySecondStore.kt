package app.store

import com.norvonor.start.bar.request.model.ClassifySecond
import java.util.concurrent.CopyOnWriteArrayList

/** The classify-seconds of every classify (SubjectCache.saveSubjects fills it). */
object ClassifySecondStore {
    @JvmField
    val classifySeconds = CopyOnWriteArrayList<ClassifySecond>()

    /** The classify-seconds of one classify; none for a null id. */
    @JvmStatic
    fun getClassifySeconds(classifyId: Int?): List<ClassifySecond> =
        classifySeconds.filter { classifyId != null && it.classifyId == classifyId }
}

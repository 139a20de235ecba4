package config

import com.norvonor.start.bar.request.model.Classify
import com.norvonor.start.bar.store.mc.base.BaseCache
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The current classify (saved under current_classify_Id) and the classifies of every subject,
 * filled by SubjectCache.saveSubjects. selectedId, classifyId, mockId and mockClassify are the
 * current id; classify and load(KEY) are the current classify.
 */
object ClassifyConfig : BaseCache("cache_sp_file") {
    const val KEY = "current_classify_Id"

    @JvmField
    val classifies = CopyOnWriteArrayList<Classify>()

    /** Read back from the prefs on first use, so a new start keeps the last choice (-1: none). */
    @JvmStatic
    var currentClassifyId: Int? = null
        get() = field ?: getInt(KEY, null).also { field = it }

    @JvmStatic
    val selectedId: Int? get() = currentClassifyId

    @JvmStatic
    val classifyId: Int? get() = currentClassifyId

    @JvmStatic
    val mockId: Int? get() = currentClassifyId

    @JvmStatic
    val mockClassify: Int? get() = currentClassifyId

    @JvmStatic
    val classify: Classify? get() = findClassify(currentClassifyId)

    @JvmStatic
    fun findClassify(id: Int?): Classify? = classifies.firstOrNull { id != null && it.id == id }

    fun getClassify(id: Int?): Classify? = findClassify(id)

    /** The classify whose id is saved under key. */
    @JvmStatic
    fun load(key: String): Classify? = findClassify(getInt(key, null))

    /** The classifies of one subject, in the order the server sent them. */
    fun getClassifies(subjectId: Int?): ArrayList<Classify> =
        classifies.filterTo(ArrayList()) { subjectId != null && it.subjectId == subjectId }

    fun getClassifyList(subjectId: Int): List<Classify> = getClassifies(subjectId)
}

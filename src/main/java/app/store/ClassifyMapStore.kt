package app.store

import com.norvonor.start.bar.request.model.ClassifyAndClassifySecond
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Search names "subject->classify" (keys) and the classify each one names (map). */
object ClassifyMapStore {
    @JvmField
    val keys = CopyOnWriteArrayList<String>()

    @JvmField
    val map = ConcurrentHashMap<String, ClassifyAndClassifySecond>()
}

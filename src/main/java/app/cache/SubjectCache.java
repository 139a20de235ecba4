/*
 * Persists the whole subject tree as one JSON string under "subjectAndClassify" and flattens it
 * into static in-memory stores: subjects, classifies, classify-seconds, a "subject->classify"
 * keyed map, and optionals. loadSubjects decodes the saved string and hands it to saveSubjects
 * without rewriting it; callers holding fresh data pass isAllChange true to persist it too. Each
 * store is cleared before it is refilled, so every call replaces what the previous one built.
 */
package app.cache;

import android.content.SharedPreferences;

import config.ClassifyConfig;
import app.store.ClassifyMapStore;
import app.store.ClassifySecondStore;
import app.store.OptionalStore;
import app.store.SubjectStore;

import com.norvonor.start.bar.request.model.Classify;
import com.norvonor.start.bar.request.model.ClassifyAndClassifySecond;
import com.norvonor.start.bar.request.model.ClassifySecond;
import com.norvonor.start.bar.request.model.Optinal;
import com.norvonor.start.bar.request.model.Subject;
import com.norvonor.start.bar.request.model.SubjectAndClassify;
import com.norvonor.start.bar.store.mc.base.BaseCache;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;

public final class SubjectCache
    extends BaseCache
{
    public static final app.cache.SubjectCache instance = new app.cache.SubjectCache();

    public SubjectCache() {
        super("cache_sp_file");
    }

    // Rebuilds the in-memory stores from the list saved under "subjectAndClassify" (the app's start
    // calls it, so a new start has them before the server answers); unreadable JSON leaves them
    // empty.
    public final void loadSubjects() {
        SharedPreferences prefs = getPreferences();
        // With no preferences or no saved value json is null, and Gson returns null for null
        // input, so a first start clears every store.
        String json = prefs != null ? prefs.getString("subjectAndClassify", null) : null;
        List<SubjectAndClassify> data = null;
        try {
            data = new Gson().fromJson(json, new SubjectAndClassifyListType().getType());
        } catch (Throwable e) {
            // Parse errors are swallowed here; data stays null and the stores end up empty.
            ResultKt.createFailure(e);
        }
        // false, because the data just came from storage and need not be written back.
        saveSubjects(data, false);
    }

    // Optionally persists the list, then rebuilds the in-memory lookup stores from it.
    public final void saveSubjects(
        List<SubjectAndClassify> data,
        boolean               isAllChange
    ) {
        // With isAllChange false only the in-memory stores change and the stored string keeps its
        // old value; a null list is passed to putString as null instead of as JSON.
        if (isAllChange) {
            if (data != null) {
                try {
                    instance.putString(
                        "subjectAndClassify",
                        new Gson().toJson(data)
                    );
                } catch (Throwable e) {
                    // A serialization failure skips the write, yet the stores below are still
                    // rebuilt from data.
                    ResultKt.createFailure(e);
                }
            } else {
                putString("subjectAndClassify", null);
            }
        }

        Objects.requireNonNull(SubjectStore.INSTANCE);
        // Subjects keep the order of data; entries without a subject are skipped.
        SubjectStore.subjects.clear();
        if (data != null) {
            for (SubjectAndClassify subjectAndClassify : data) {
                Subject                     subject = subjectAndClassify.getSubject();
                if (subject != null) {
                    SubjectStore.subjects.add(subject);
                }
            }
        }

        Objects.requireNonNull(ClassifyConfig.INSTANCE);
        // Classifies from all subjects go into one flat list, subject by subject; null classifies
        // are dropped.
        ClassifyConfig.classifies.clear();
        if (data != null) {
            for (SubjectAndClassify subjectAndClassify : data) {
                List<ClassifyAndClassifySecond> classifies = subjectAndClassify.getClassifys();
                if (classifies != null) {
                    for (ClassifyAndClassifySecond classifyAndClassifySecond : classifies) {
                        Classify                   classify = classifyAndClassifySecond.getClassify();
                        if (classify != null) {
                            ClassifyConfig.classifies.add(classify);
                        }
                    }
                }
            }
        }

        // Here null ClassifySecond entries are not filtered and are added as they are.
        ClassifySecondStore.classifySeconds.clear();
        if (data != null) {
            for (SubjectAndClassify subjectAndClassify : data) {
                List<ClassifyAndClassifySecond> classifies = subjectAndClassify.getClassifys();
                if (classifies != null) {
                    for (ClassifyAndClassifySecond classifyAndClassifySecond : classifies) {
                        List<ClassifySecond>             classifySeconds = classifyAndClassifySecond.getClassifySeconds();
                        if (classifySeconds != null) {
                            for (ClassifySecond classifySecond : classifySeconds) {
                                ClassifySecondStore.classifySeconds.add(classifySecond);
                            }
                        }
                    }
                }
            }
        }

        // keys and map are cleared and filled together, so each key below also gets a map entry.
        ClassifyMapStore.keys.clear();
        ClassifyMapStore.map.clear();
        if (data != null) {
            for (SubjectAndClassify subjectAndClassify : data) {
                Subject      subject = subjectAndClassify.getSubject();
                String       subjectName = subject != null ? subject.getName() : null;
                List<ClassifyAndClassifySecond> classifies = subjectAndClassify.getClassifys();
                if (classifies != null) {
                    for (ClassifyAndClassifySecond classifyAndClassifySecond : classifies) {
                        Classify                   classify = classifyAndClassifySecond.getClassify();
                        // For subject "Math" and classify "Algebra" the key is "Math->Algebra"; a
                        // missing subject, classify or name shows up as the text "null", e.g.
                        // "null->Algebra".
                        String     key = subjectName + "->" + (classify != null ? classify.getName() : null);

                        ClassifyMapStore.keys.add(key);
                        ClassifyMapStore.map.put(key, classifyAndClassifySecond);
                    }
                }
            }
        }

        Objects.requireNonNull(OptionalStore.INSTANCE);
        OptionalStore.optionals.clear();
        if (data != null) {
            for (SubjectAndClassify subjectAndClassify : data) {
                List<ClassifyAndClassifySecond> classifies = subjectAndClassify.getClassifys();
                if (classifies != null) {
                    for (ClassifyAndClassifySecond classifyAndClassifySecond : classifies) {
                        List<Optinal>             optionals = classifyAndClassifySecond.getOptionals();
                        if (optionals != null) {
                            // Each classify's optionals are appended whole, in order.
                            OptionalStore.optionals.addAll(optionals);
                        }
                    }
                }
            }
        }
    }
}

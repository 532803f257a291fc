/*
 * Keeps the template screens' shared state as LiveData: the toolbar title, the template list, the
 * template being edited, and a status that is 0 for the list and 1 for the editor. refreshList
 * loads the list from model.json in the external files directory. saveTemplate updates or appends
 * one entry, and saveAll writes the whole list back to that file. Every LiveData update here uses
 * postValue, so getValue sees a new value only after the main thread applies it.
 */
package com.allero.timenote.activity.template;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.allero.timenote.NoteApp;
import com.allero.timenote.model.NodeTemplate;
import com.allero.timenote.util.FileUtils2;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public final class TemplateViewModel extends ViewModel {
    private final MutableLiveData<String> toolbarTitle;
    private final MutableLiveData<ArrayList<NodeTemplate>> templateList;
    private final MutableLiveData<NodeTemplate> currentEditTemplate;
    // 0 shows the template list, 1 the editor.
    private final MutableLiveData<Integer> nowStatus;

    public TemplateViewModel() {
        this.toolbarTitle = new MutableLiveData<>();
        this.templateList = new MutableLiveData<>();
        this.currentEditTemplate = new MutableLiveData<>();
        this.nowStatus = new MutableLiveData<>();

        // These values are posted, not set. Until the main thread runs them, getValue returns
        // null, and saveAll and saveTemplate do nothing.
        this.templateList.postValue(new ArrayList<NodeTemplate>());
        this.currentEditTemplate.postValue(new NodeTemplate());
        this.toolbarTitle.postValue("");
        this.nowStatus.postValue(0);

    }

    public final void edit(NodeTemplate nodeTemplate) {
        Intrinsics.checkNotNullParameter(nodeTemplate, "nodeTemplate");
        this.nowStatus.postValue(1);
        this.currentEditTemplate.postValue(nodeTemplate);
    }

    public final MutableLiveData<NodeTemplate> getCurrentEditTemplate() {
        return this.currentEditTemplate;
    }

    public final MutableLiveData<Integer> getNowStatus() {
        return this.nowStatus;
    }

    public final MutableLiveData<ArrayList<NodeTemplate>> getTemplateList() {
        return this.templateList;
    }

    public final MutableLiveData<String> getToolbarTitle() {
        return this.toolbarTitle;
    }

    public final void list() {
        this.nowStatus.postValue(0);
    }

    public final void refreshList() {
        try {
            File externalFilesDir = NoteApp.instance.getExternalFilesDir(null);
            if (externalFilesDir != null) {
                String json = FileUtils2.readFile(externalFilesDir.getAbsoluteFile() + "/model.json");
                // The TypeToken subclass supplies the generic element type that Gson needs to
                // build NodeTemplate objects.
                Type type = new TemplateListType().getType();
                ArrayList<NodeTemplate> templates = new Gson().fromJson(json, type);
                // Gson yields null for empty input. In that case a single default template is
                // offered, and it reaches disk only through a later saveAll.
                if (templates == null) {
                    templates = new ArrayList<>();
                    templates.add(new NodeTemplate("美好的一天", "今天是什么日子？什么时候起床和睡觉的呢？\n\n今天做了什么有意义的事情吗？", 0L));
                }
                // Stored templates get negative ids, counting down from -1.
                long nextId = -1;
                // For three stored templates the ids become -1, -2 and -3 in file order, and they
                // are reassigned on every refresh; saveTemplate matches on these ids.
                for (NodeTemplate nodeTemplate : templates) {
                    nodeTemplate.setId(nextId);
                    nextId--;
                }
                getTemplateList().postValue(templates);
            }
        } catch (Throwable unused) {
            // Failures are ignored; the list keeps its current value.
        }
    }

    public final void saveAll() {
        ArrayList<NodeTemplate> value = this.templateList.getValue();
        if (value != null) {
            String json = new Gson().toJson(value);
            try {
                File externalFilesDir = NoteApp.instance.getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    String modelPath = externalFilesDir.getAbsoluteFile() + "/model.json";
                    // Each save replaces model.json with the JSON of the current in-memory list.
                    new File(modelPath).delete();
                    FileUtils2.writeFile(json, new File(modelPath));
                }
            } catch (Throwable unused) {
                // Failures are ignored.
            }
        }
    }

    public final void saveTemplate(NodeTemplate nodeTemplate) {
        Intrinsics.checkNotNullParameter(nodeTemplate, "template");
        ArrayList<NodeTemplate> value = this.templateList.getValue();
        if (value != null) {
            Iterator<NodeTemplate> it = value.iterator();
            while (it.hasNext()) {
                NodeTemplate next = it.next();
                // A matching id updates the title and content in place, so the entry keeps its
                // position in the list.
                if (next.getId() == nodeTemplate.getId()) {
                    next.setTitle(nodeTemplate.getTitle());
                    next.setContent(nodeTemplate.getContent());
                    saveAll();
                    return;
                }
            }
            // With no match, the template is appended to the held list itself, so the saveAll
            // below already sees it; the list is also reposted to notify observers.
            value.add(nodeTemplate);
            getTemplateList().postValue(value);
            saveAll();
        }

    }
}

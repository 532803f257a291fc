/*
 * Records one text edit as a deleted range and string plus an inserted range and string, so it can
 * be undone or replayed against an EditText. undo and redo each remove one side of the edit and
 * insert the other. Setters return this so an operation can be built in one chained expression.
 */
package com.allero.timenote.entity;

import android.text.Editable;
import android.widget.EditText;

public class EditOperation {
    private int deleStart = 0;
    private int deleEnd = 0;
    private String deleStr = "";

    private int addStart = 0;
    private int addEnd = 0;
    private String addStr = "";

    public int getAddEnd() {
        return addEnd;
    }

    public int getAddStart() {
        return addStart;
    }

    public String getAddStr() {
        return addStr;
    }

    public int getDeleEnd() {
        return deleEnd;
    }

    public int getDeleStart() {
        return deleStart;
    }

    public String getDeleStr() {
        return deleStr;
    }

    /**
     * Mirror of undo. With the example there, delete(1,2) on "abc" gives "ac" and insert(1,"XY")
     * gives "aXYc" again.
     */
    public void redo(EditText editText){
        Editable text = editText.getText();
        // 重做操作就是再次删除被删除的内容并插回新增的内容
        text.delete(deleStart, deleEnd);    // 删除被删除的内容
        text.insert(addStart, addStr);      // 插入新增的内容
        try{
            if (this.addStr.length()==0){//主要为一次只删入一个字或减删一次，使得操作撤消重做时，光标能在正确位置。
                editText.setSelection(this.deleStart);
            }
        }catch (Exception e){

        }

    }


    public EditOperation setAddEnd(int addEnd) {
        this.addEnd = addEnd;
        return this;
    }

    public EditOperation setAddStart(int addStart) {
        this.addStart = addStart;
        return this;
    }

    public EditOperation setAddStr(String addStr) {
        this.addStr = addStr;
        return this;
    }

    public EditOperation setDeleEnd(int deleEnd) {
        this.deleEnd = deleEnd;
        return this;
    }

    public EditOperation setDeleStart(int deleStart) {
        this.deleStart = deleStart;
        return this;
    }

    public EditOperation setDeleStr(String deleStr) {
        this.deleStr = deleStr;
        return this;
    }

    public void undo(EditText editText){
        Editable text = editText.getText();
        // 撤销操作就是删除新增的内容并把删除的内容插回原来的位置
        text.delete(addStart, addEnd);    // 删除新增的内容
        text.insert(deleStart, deleStr);      // 插入删除的内容

        try{
            if (this.deleStr.length()==0){//主要为一次只删入一个字或减删一次，使得操作撤消重做时，光标能在正确位置。
                editText.setSelection(this.addStart);
            }
        }catch (Exception e){

        }

    }
}

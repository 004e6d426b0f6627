/*
 * Inserts a new amount for the current Draft from two dialog fields and reloads both the data and
 * the headers of the table adapter. It then posts DialogUiTask type 8, which repaints the table
 * and closes the dialog on the UI thread.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.EditText;

/**
 * 将用户输入的名称和数值保存到数据库，
 * 然后刷新表格数据与表头，最后在界面线程上关闭对话框。
 */
public final class EditSaveTask implements Runnable {
    public final DetailFragment fragment;
    public final EditText nameField;
    public final EditText valueField;
    public final AlertDialog dialog;

    public EditSaveTask(
            DetailFragment fragment,
            EditText nameField,
            EditText valueField,
            AlertDialog dialog) {
        this.fragment = fragment;
        this.nameField = nameField;
        this.valueField = valueField;
        this.dialog = dialog;
    }

    @Override
    public final void run() {

        // 1. 写库
        fragment.database.insertInteres(
                fragment.currentItem.id,
                nameField.getText().toString().trim(),
                valueField.getText().toString().trim()
        );
        // 2. 更新 Adapter 数据
        fragment.listAdapter.data = fragment.database.getIntereses(fragment.currentItem.id);
        // Both lists are reloaded even though only an amount was added, so the repaint matches the
        // database in full.
        fragment.listAdapter.headers = fragment.database.getSOpciones(fragment.currentItem.id);

        // 3. UI 收尾：刷新列表并关闭对话框
        fragment.table.post(
                new DialogUiTask(
                        fragment,
                        dialog,
                        8                                 // 刷新列表 + 关闭对话框
                )
        );
    }
}

/*
 * Builds and installs the search results adapter in two steps. Mode 0 reads the records through
 * the owner's dbHelper, wraps them in a CountAdapter with a ContentCommitter, and stores it on the
 * owner. It then posts a mode 1 loader through resultsList, which sets that adapter on the list.
 */
package app.ui2;

import java.util.Vector;

import adapter.CountAdapter;
import app.ui.ContentCommitter;

// Modo 0: carga los datos en segundo plano; otro modo: asigna el adaptador a la lista
public final class AdapterLoader implements Runnable{
    public final SearchFragment owner;
    public final int mode;
    public AdapterLoader(SearchFragment owner,int mode){
        this.mode=mode;
        this.owner=owner;
    }
    @Override
    public final void run()
    {switch(mode){
        case 0:{
            {
                SearchFragment output=this.owner;
                Vector collection = this.owner.dbHelper.getAzares();
                ContentCommitter committer=new ContentCommitter(output);
                output.adapter = new CountAdapter(collection,committer,0);
                // The adapter field must be assigned before this post, because the mode 1 loader
                // reads it when it runs.
                output.resultsList.post(new AdapterLoader(output,1));
            } break;
        }
        default:{
            {
                SearchFragment output=this.owner;
                output.resultsList.setAdapter(this.owner.adapter);
            }
        }
    }}}

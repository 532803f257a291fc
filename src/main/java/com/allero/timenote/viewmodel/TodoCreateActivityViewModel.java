/*
 * Holds the to-do being created or edited in a LiveData, writes it to the database DAO, formats
 * its time and fills its location from a location request. The screen stores the entity with
 * setTodo first; saveTodo, getTimeText and the location callback all read whatever the LiveData
 * holds at that moment. The location callback changes the held entity in place and then posts it
 * again so observers see the new address.
 */
package com.allero.timenote.viewmodel;

import app.location.client.LocationCallback;
import app.util.location.LocationClient;
import com.allero.location.model.LocationInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.allero.basework.util.TimeUtils;
import com.allero.timenote.NoteApplication;
import com.allero.timenote.entity.TodoEntity;

/**
 *@Description: TODO Edit Activity或Create Activity的ViewModel.
 */

public final class TodoCreateActivityViewModel extends ViewModel implements LifecycleObserver {
    @NotNull
    private MutableLiveData<TodoEntity> todoLiveData;
    public static final String TAG = "CreateActViewModel";
    public static final Companion Companion = new Companion( (DefaultConstructorMarker)null );

    @NotNull
    public final MutableLiveData< TodoEntity > getTodoLiveData() {
        return todoLiveData;
    }

    public final void setTodoLiveData( @NotNull MutableLiveData< TodoEntity > todoLiveData ) {
        Intrinsics.checkNotNullParameter( todoLiveData, "<set-?>" );
        this.todoLiveData = todoLiveData;
    }

    public final void setTodo( @NotNull TodoEntity todoEntity ) {
        Intrinsics.checkNotNullParameter( todoEntity, "todoEntity" );
        todoLiveData.setValue( todoEntity );
    }

    // 保存TODO实体, operation为1时创建, 否则更新
    public final void saveTodo( int operation) {
        // Any value other than 1 takes the update path. Insert passes the current value on without
        // a null check, while update is skipped when no entity has been set.
        if( operation == 1 ) {
            Log.d( "CreateActViewModel", "create todo = " + todoLiveData.getValue() );
            NoteApplication.database.todoDao().insertTodo( (TodoEntity)todoLiveData.getValue() );
        }else{
            TodoEntity todoEntity = (TodoEntity) todoLiveData.getValue();
            if( todoEntity != null ) {
                NoteApplication.database.todoDao().updateTodo( todoEntity );
                Log.d( "CreateActViewModel", "modify todo = " + getTodoLiveData().getValue() );
            }
        }
    }

    @NotNull
    public final String getTimeText() {
        TodoEntity todoEntity = (TodoEntity)todoLiveData.getValue();
        Long timeStamp = null;
        if ( todoEntity != null ) {
            timeStamp = todoEntity.getTime();
        }
        // Throws when no entity is set or its time is null, so this is only valid after setTodo
        // with a timed entity.
        Intrinsics.checkNotNull( timeStamp );
        String timeStrig = TimeUtils.timeStamp2DateStringDetail( timeStamp );
        Intrinsics.checkNotNullExpressionValue( timeStrig, "timeStamp2DateStringDetail(todoLiveData.value?.time!!)" );
        return timeStrig;
    }

    public final void stopLocation() {
        LocationClient.getInstance().stop();
    }

    // 得到GPS的位置信息.
    public final void getLocationFromGPS() {
        // Each call starts a new request; the anonymous callback holds this ViewModel, and the
        // client is stopped on the first fix.
        LocationClient.getInstance().requestLocation( (LocationCallback)( new LocationCallback() {
            @Override
            @SuppressLint("LongLogTag")
            public void onLocation( @Nullable LocationInfo location ) {
                Log.d( TodoCreateActivityViewModel.TAG, "onLocation = " + ( location == null ?  null : location.address ) );
                TodoCreateActivityViewModel.this.stopLocation();
                TodoEntity todoEntity = ( TodoEntity )TodoCreateActivityViewModel.this.getTodoLiveData().getValue();
                if ( todoEntity != null ) {
                    // A null fix clears the location rather than keeping the old one.
                    todoEntity.setLocation( location != null ? location.address : null );
                }
                // postValue can be called from any thread; posting the same object again is what
                // notifies observers of the in-place change. If no entity was set, this posts
                // null.
                TodoCreateActivityViewModel.this.getTodoLiveData().postValue( TodoCreateActivityViewModel.this.getTodoLiveData().getValue() );
            }

            // Failures are ignored: the location stays as it was and stop is not called.
            @Override
            public void onFailed( int errorCode, @Nullable String errmsg ) {
            }
        } ) );
    }

    public TodoCreateActivityViewModel() {
        this.todoLiveData = new MutableLiveData();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion( DefaultConstructorMarker constructorMarker ) {
            this();
        }
    }

}

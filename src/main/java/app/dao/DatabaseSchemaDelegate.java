/*
 * Keeps one of two SQLite schemas in step with the code. A fixed mode, chosen by the constructor
 * that runs, routes every method either to the seven-table branch used with WorkDatabase_Impl or
 * to the six-table branch used with Lite_Impl. Method a issues CREATE statements through db.j and
 * b issues the matching DROP statements. Method k builds an expected description of each table and
 * compares it with the value n0.e_2.a returns for db and that table's name. Method i stores the
 * opened db in the database object, calls its k and walks its callback list, and h and b walk the
 * same list. The SQL strings in a and the descriptions in k describe the same tables, so a change
 * to one needs the same change to the other.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import com.jclr.elificador.DB.lite.Lite_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema delegate shared by WorkDatabase_Impl (mode 0) and Lite_Impl (mode 1): creates, drops,
 * opens and validates the tables of either database.
 */
public final class DatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    /**
     * Set to 0 or 1 by whichever constructor ran and never changed afterwards, since it is final.
     * Every switch below sends 0, and any other value through default, to the WorkDatabase_Impl
     * branch, and sends 1 to the Lite_Impl branch.
     */
    public final int mode;
    /**
     * Held as a RoomDatabase but cast back to WorkDatabase_Impl or Lite_Impl in i, h and b
     * according to mode. Each constructor sets both fields together, so the cast chosen by mode
     * always matches the object stored here.
     */
    public final RoomDatabase database;

    /**
     * Pairs mode 0 with a WorkDatabase_Impl and passes 12 and 3 unchanged to the
     * RoomOpenHelper.Delegate constructor.
     */
    public DatabaseSchemaDelegate(WorkDatabase_Impl impl) {
        super(12, 3);
        mode = 0;
        database = impl;
    }

    /**
     * Pairs mode 1 with a Lite_Impl and passes 1 and 3 to the superclass constructor instead of
     * the 12 and 3 used for mode 0.
     */
    public DatabaseSchemaDelegate(Lite_Impl impl) {
        super(1, 3);
        mode = 1;
        database = impl;
    }

    /**
     * Compares the expected table definitions with the ones read from the database and reports
     * the first mismatch found.
     *
     * @param db The SQLite Database
     * @return the validation result; valid only when every table matches.
     */
    @Override
    public RoomOpenHelper.ValidationResult k(SupportSQLiteDatabase db) {
        // Each branch checks its tables one at a time in a fixed order and returns at the first
        // table whose expected description does not equal the found one, so later tables are not
        // examined. For example, if Dependency matches but WorkSpec differs, the message names
        // WorkSpec, and WorkTag through Preference are never checked.
        switch(mode){
            case 0:
            default:
                // Each column entry is built from a position number, a constant 1, the column
                // name, its SQL type, null and a flag. The position number matches the column's
                // place in the PRIMARY KEY clause of the matching CREATE statement in a
                // (work_spec_id 1, prerequisite_id 2) and is 0 for columns outside the key. The
                // flag is true exactly where that statement says NOT NULL.
                final HashMap<String, n0.a_2> _columnsDependency =
                        new HashMap<String, n0.a_2>(2);
                _columnsDependency.put("work_spec_id", new n0.a_2(1, 1, "work_spec_id", "TEXT",
                        null, true));
                _columnsDependency.put("prerequisite_id", new n0.a_2(2, 1, "prerequisite_id",
                        "TEXT", null, true));
                // Both entries name WorkSpec, CASCADE twice and the one-column lists from the two
                // FOREIGN KEY clauses in a, which declare ON UPDATE CASCADE ON DELETE CASCADE.
                // They differ only in the local column, work_spec_id or prerequisite_id.
                final HashSet<n0.b_2> _foreignKeysDependency =
                        new HashSet<n0.b_2>(2);
                _foreignKeysDependency.add(new n0.b_2("WorkSpec", "CASCADE",
                        "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                _foreignKeysDependency.add(new n0.b_2("WorkSpec", "CASCADE",
                        "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id")));
                // The index names and column lists copy the two CREATE INDEX statements for
                // Dependency in a. Renaming an index there means renaming it here too, so the two
                // descriptions still agree.
                final HashSet<n0.d_2> _indicesDependency = new HashSet<n0.d_2>(2);
                _indicesDependency.add(new n0.d_2("index_Dependency_work_spec_id",
                        Arrays.asList("work_spec_id")));
                _indicesDependency.add(new n0.d_2("index_Dependency_prerequisite_id",
                        Arrays.asList("prerequisite_id")));
                final n0.e_2 _infoDependency = new n0.e_2("Dependency", _columnsDependency
                        , _foreignKeysDependency, _indicesDependency);
                // The table name passed here must be the same string used in the expected
                // description above and in the CREATE statement in a.
                final n0.e_2 _existingDependency = n0.e_2.a(db, "Dependency");
                // On a mismatch the result carries false together with a message. The message
                // joins the table name, a class name in parentheses, and the expected and found
                // descriptions, each on its own line.
                if (!_infoDependency.equals(_existingDependency)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Dependency(androidx.work.impl.model" + ".Dependency).\n"
                                    + " Expected:\n" + _infoDependency + "\n"
                                    + " Found:\n" + _existingDependency);
                }
                // The capacity of 25 equals the number of columns put below, one for each column
                // of the WorkSpec CREATE statement. It is only a sizing hint for HashMap, so a new
                // column still fits without raising it.
                final HashMap<String, n0.a_2> _columnsWorkSpec =
                        new HashMap<String, n0.a_2>(25);
                _columnsWorkSpec.put("id", new n0.a_2(1, 1, "id", "TEXT", null, true));
                _columnsWorkSpec.put("state", new n0.a_2(0, 1, "state", "INTEGER", null, true));
                _columnsWorkSpec.put("worker_class_name", new n0.a_2(0, 1, "worker_class_name"
                        , "TEXT", null, true));
                // The flag is false here because input_merger_class_name has no NOT NULL in the
                // CREATE statement. The same holds for required_network_type and
                // content_uri_triggers below, and every other WorkSpec column is NOT NULL with the
                // flag true.
                _columnsWorkSpec.put("input_merger_class_name",
                        new n0.a_2(0, 1, "input_merger_class_name", "TEXT", null, false));
                _columnsWorkSpec.put("input", new n0.a_2(0, 1, "input", "BLOB", null, true));
                _columnsWorkSpec.put("output", new n0.a_2(0, 1, "output", "BLOB", null, true));
                _columnsWorkSpec.put("initial_delay", new n0.a_2(0, 1, "initial_delay",
                        "INTEGER", null, true));
                _columnsWorkSpec.put("interval_duration", new n0.a_2(0, 1, "interval_duration"
                        , "INTEGER", null, true));
                _columnsWorkSpec.put("flex_duration", new n0.a_2(0, 1, "flex_duration",
                        "INTEGER", null, true));
                _columnsWorkSpec.put("run_attempt_count", new n0.a_2(0, 1, "run_attempt_count"
                        , "INTEGER", null, true));
                _columnsWorkSpec.put("backoff_policy", new n0.a_2(0, 1, "backoff_policy",
                        "INTEGER", null, true));
                _columnsWorkSpec.put("backoff_delay_duration",
                        new n0.a_2(0, 1, "backoff_delay_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("period_start_time", new n0.a_2(0, 1, "period_start_time",
                        "INTEGER", null, true));
                _columnsWorkSpec.put("minimum_retention_duration",
                        new n0.a_2(0, 1, "minimum_retention_duration", "INTEGER", null, true));
                _columnsWorkSpec.put("schedule_requested_at",
                        new n0.a_2(0, 1, "schedule_requested_at", "INTEGER", null, true));
                _columnsWorkSpec.put("run_in_foreground", new n0.a_2(0, 1, "run_in_foreground",
                        "INTEGER", null, true));
                _columnsWorkSpec.put("out_of_quota_policy", new n0.a_2(0, 1, "out_of_quota_policy"
                        , "INTEGER", null, true));
                _columnsWorkSpec.put("required_network_type",
                        new n0.a_2(0, 1, "required_network_type", "INTEGER", null, false));
                _columnsWorkSpec.put("requires_charging", new n0.a_2(0, 1, "requires_charging"
                        , "INTEGER", null, true));
                _columnsWorkSpec.put("requires_device_idle",
                        new n0.a_2(0, 1, "requires_device_idle", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_battery_not_low",
                        new n0.a_2(0, 1, "requires_battery_not_low", "INTEGER", null, true));
                _columnsWorkSpec.put("requires_storage_not_low",
                        new n0.a_2(0, 1, "requires_storage_not_low", "INTEGER", null, true));
                _columnsWorkSpec.put("trigger_content_update_delay",
                        new n0.a_2(0, 1, "trigger_content_update_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("trigger_max_content_delay",
                        new n0.a_2(0, 1, "trigger_max_content_delay", "INTEGER", null, true));
                _columnsWorkSpec.put("content_uri_triggers",
                        new n0.a_2(0, 1, "content_uri_triggers", "BLOB", null, false));
                // WorkSpec is the table the others point their foreign keys at and declares none
                // of its own, so this set stays empty.
                final HashSet<n0.b_2> _foreignKeysWorkSpec =
                        new HashSet<n0.b_2>(0);
                // These two entries copy the CREATE INDEX statements on schedule_requested_at and
                // period_start_time that follow the WorkSpec table in a.
                final HashSet<n0.d_2> _indicesWorkSpec = new HashSet<n0.d_2>(2);
                _indicesWorkSpec.add(new n0.d_2("index_WorkSpec_schedule_requested_at",
                        Arrays.asList("schedule_requested_at")));
                _indicesWorkSpec.add(new n0.d_2("index_WorkSpec_period_start_time",
                        Arrays.asList("period_start_time")));
                final n0.e_2 _infoWorkSpec = new n0.e_2("WorkSpec", _columnsWorkSpec,
                        _foreignKeysWorkSpec, _indicesWorkSpec);
                final n0.e_2 _existingWorkSpec = n0.e_2.a(db, "WorkSpec");
                if (!_infoWorkSpec.equals(_existingWorkSpec)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "WorkSpec(androidx.work.impl.model" + ".WorkSpec).\n"
                                    + " Expected:\n" + _infoWorkSpec + "\n"
                                    + " Found:\n" + _existingWorkSpec);
                }
                // WorkTag has a two-column key, tag at position 1 and work_spec_id at position 2,
                // one foreign key to WorkSpec.id and one index on work_spec_id. WorkName below
                // repeats this shape with name in place of tag.
                final HashMap<String, n0.a_2> _columnsWorkTag =
                        new HashMap<String, n0.a_2>(2);
                _columnsWorkTag.put("tag", new n0.a_2(1, 1, "tag", "TEXT", null, true));
                _columnsWorkTag.put("work_spec_id", new n0.a_2(2, 1, "work_spec_id", "TEXT",
                        null, true));
                final HashSet<n0.b_2> _foreignKeysWorkTag =
                        new HashSet<n0.b_2>(1);
                _foreignKeysWorkTag.add(new n0.b_2("WorkSpec", "CASCADE", "CASCADE"
                        , Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<n0.d_2> _indicesWorkTag = new HashSet<n0.d_2>(1);
                _indicesWorkTag.add(new n0.d_2("index_WorkTag_work_spec_id",
                        Arrays.asList("work_spec_id")));
                final n0.e_2 _infoWorkTag = new n0.e_2("WorkTag", _columnsWorkTag,
                        _foreignKeysWorkTag, _indicesWorkTag);
                final n0.e_2 _existingWorkTag = n0.e_2.a(db, "WorkTag");
                if (!_infoWorkTag.equals(_existingWorkTag)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "WorkTag(androidx.work.impl.model" + ".WorkTag).\n"
                                    + " Expected:\n" + _infoWorkTag + "\n"
                                    + " Found:\n" + _existingWorkTag);
                }
                // SystemIdInfo keys on work_spec_id alone, position 1, and a declares no index for
                // it, so its index set is created empty.
                final HashMap<String, n0.a_2> _columnsSystemIdInfo =
                        new HashMap<String, n0.a_2>(2);
                _columnsSystemIdInfo.put("work_spec_id", new n0.a_2(1, 1, "work_spec_id"
                        , "TEXT", null, true));
                _columnsSystemIdInfo.put("system_id", new n0.a_2(0, 1, "system_id", "INTEGER",
                        null, true));
                final HashSet<n0.b_2> _foreignKeysSystemIdInfo =
                        new HashSet<n0.b_2>(1);
                _foreignKeysSystemIdInfo.add(new n0.b_2("WorkSpec", "CASCADE",
                        "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<n0.d_2> _indicesSystemIdInfo =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoSystemIdInfo = new n0.e_2("SystemIdInfo",
                        _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo);
                final n0.e_2 _existingSystemIdInfo = n0.e_2.a(db, "SystemIdInfo");
                if (!_infoSystemIdInfo.equals(_existingSystemIdInfo)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "SystemIdInfo(androidx.work.impl.model" + ".SystemIdInfo).\n"
                                    + " Expected:\n" + _infoSystemIdInfo + "\n"
                                    + " Found:\n" + _existingSystemIdInfo);
                }
                final HashMap<String, n0.a_2> _columnsWorkName =
                        new HashMap<String, n0.a_2>(2);
                _columnsWorkName.put("name", new n0.a_2(1, 1, "name", "TEXT", null, true));
                _columnsWorkName.put("work_spec_id", new n0.a_2(2, 1, "work_spec_id", "TEXT",
                        null, true));
                final HashSet<n0.b_2> _foreignKeysWorkName =
                        new HashSet<n0.b_2>(1);
                _foreignKeysWorkName.add(new n0.b_2("WorkSpec", "CASCADE", "CASCADE"
                        , Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<n0.d_2> _indicesWorkName = new HashSet<n0.d_2>(1);
                _indicesWorkName.add(new n0.d_2("index_WorkName_work_spec_id",
                        Arrays.asList("work_spec_id")));
                final n0.e_2 _infoWorkName = new n0.e_2("WorkName", _columnsWorkName,
                        _foreignKeysWorkName, _indicesWorkName);
                final n0.e_2 _existingWorkName = n0.e_2.a(db, "WorkName");
                if (!_infoWorkName.equals(_existingWorkName)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "WorkName(androidx.work.impl.model" + ".WorkName).\n"
                                    + " Expected:\n" + _infoWorkName + "\n"
                                    + " Found:\n" + _existingWorkName);
                }
                // WorkProgress has the same shape as SystemIdInfo: work_spec_id as sole key with a
                // cascading foreign key and no index. Its second column is a NOT NULL BLOB rather
                // than an INTEGER.
                final HashMap<String, n0.a_2> _columnsWorkProgress =
                        new HashMap<String, n0.a_2>(2);
                _columnsWorkProgress.put("work_spec_id", new n0.a_2(1, 1, "work_spec_id"
                        , "TEXT", null, true));
                _columnsWorkProgress.put("progress", new n0.a_2(0, 1, "progress", "BLOB"
                        , null, true));
                final HashSet<n0.b_2> _foreignKeysWorkProgress =
                        new HashSet<n0.b_2>(1);
                _foreignKeysWorkProgress.add(new n0.b_2("WorkSpec", "CASCADE",
                        "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
                final HashSet<n0.d_2> _indicesWorkProgress =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoWorkProgress = new n0.e_2("WorkProgress",
                        _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress);
                final n0.e_2 _existingWorkProgress = n0.e_2.a(db, "WorkProgress");
                if (!_infoWorkProgress.equals(_existingWorkProgress)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "WorkProgress(androidx.work.impl.model" + ".WorkProgress).\n"
                                    + " Expected:\n" + _infoWorkProgress + "\n"
                                    + " Found:\n" + _existingWorkProgress);
                }
                // Preference has no foreign keys and no indexes. Its long_value flag is false
                // because the CREATE statement in a lets that column hold NULL.
                final HashMap<String, n0.a_2> _columnsPreference =
                        new HashMap<String, n0.a_2>(2);
                _columnsPreference.put("key", new n0.a_2(1, 1, "key", "TEXT", null, true));
                _columnsPreference.put("long_value", new n0.a_2(0, 1, "long_value", "INTEGER"
                        , null, false));
                final HashSet<n0.b_2> _foreignKeysPreference =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesPreference = new HashSet<n0.d_2>(0);
                final n0.e_2 _infoPreference = new n0.e_2("Preference", _columnsPreference,
                        _foreignKeysPreference, _indicesPreference);
                final n0.e_2 _existingPreference = n0.e_2.a(db, "Preference");
                if (!_infoPreference.equals(_existingPreference)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "Preference(androidx.work.impl" + ".model.Preference).\n"
                                    + " Expected:\n" + _infoPreference + "\n"
                                    + " Found:\n" + _existingPreference);
                }
                // Reached only after all seven tables matched; a success result carries no
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            // None of the Lite_Impl tables has a foreign key or an index, so every set in this
            // branch is empty and only the columns are compared. Each table keys on an INTEGER id
            // at position 1.
            case 1:
                final HashMap<String, n0.a_2> _columnsAOpcionesDTOL =
                        new HashMap<String, n0.a_2>(4);
                _columnsAOpcionesDTOL.put("id", new n0.a_2(1, 1, "id", "INTEGER", null
                        , true));
                _columnsAOpcionesDTOL.put("azar", new n0.a_2(0, 1, "azar", "INTEGER", null,
                        true));
                // In this branch every TEXT column (nombre, calificacion, peso) is nullable in a
                // and so gets false, while every INTEGER column is NOT NULL and gets true.
                _columnsAOpcionesDTOL.put("nombre", new n0.a_2(0, 1, "nombre", "TEXT", null
                        , false));
                _columnsAOpcionesDTOL.put("considerado", new n0.a_2(0, 1, "considerado",
                        "INTEGER", null, true));
                final HashSet<n0.b_2> _foreignKeysAOpcionesDTOL =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesAOpcionesDTOL =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoAOpcionesDTOL = new n0.e_2("AOpcionesDTOL"
                        , _columnsAOpcionesDTOL, _foreignKeysAOpcionesDTOL
                        , _indicesAOpcionesDTOL);
                // The name given here must match the one in the CREATE statement for this table in
                // a.
                final n0.e_2 _existingAOpcionesDTOL = n0.e_2.a(db
                        , "AOpcionesDTOL");
                if (!_infoAOpcionesDTOL.equals(_existingAOpcionesDTOL)) {
                    // The message has the same layout as in the WorkDatabase_Impl branch: table
                    // name, class name in parentheses, then the expected and found descriptions.
                    return new RoomOpenHelper.ValidationResult(false, "AOpcionesDTOL"
                            + "(com.jclr.elificador.DB.lite.DTO" + ".AOpcionesDTOL).\n"
                            + " Expected:\n" + _infoAOpcionesDTOL + "\n"
                            + " Found:\n" + _existingAOpcionesDTOL);
                }
                final HashMap<String, n0.a_2> _columnsAzaresDTOL =
                        new HashMap<String, n0.a_2>(3);
                _columnsAzaresDTOL.put("id", new n0.a_2(1, 1, "id", "INTEGER", null, true));
                _columnsAzaresDTOL.put("nombre", new n0.a_2(0, 1, "nombre", "TEXT", null,
                        false));
                _columnsAzaresDTOL.put("sortear", new n0.a_2(0, 1, "sortear", "INTEGER", null
                        , true));
                final HashSet<n0.b_2> _foreignKeysAzaresDTOL =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesAzaresDTOL = new HashSet<n0.d_2>(0)
                        ;
                final n0.e_2 _infoAzaresDTOL = new n0.e_2("AzaresDTOL", _columnsAzaresDTOL
                        , _foreignKeysAzaresDTOL, _indicesAzaresDTOL);
                final n0.e_2 _existingAzaresDTOL = n0.e_2.a(db, "AzaresDTOL");
                if (!_infoAzaresDTOL.equals(_existingAzaresDTOL)) {
                    return new RoomOpenHelper.ValidationResult(false, "AzaresDTOL"
                            + "(com.jclr.elificador.DB.lite.DTO" + ".AzaresDTOL).\n"
                            + " Expected:\n" + _infoAzaresDTOL + "\n"
                            + " Found:\n" + _existingAzaresDTOL);
                }
                // opcion and interes are plain NOT NULL INTEGER columns. Neither this description
                // nor the CREATE statement in a ties them to another table by a foreign key.
                final HashMap<String, n0.a_2> _columnsSCalificacionesDTOL =
                        new HashMap<String, n0.a_2>(4);
                _columnsSCalificacionesDTOL.put("id", new n0.a_2(1, 1, "id", "INTEGER"
                        , null, true));
                _columnsSCalificacionesDTOL.put("opcion", new n0.a_2(0, 1, "opcion", "INTEGER"
                        , null, true));
                _columnsSCalificacionesDTOL.put("interes", new n0.a_2(0, 1, "interes", "INTEGER"
                        , null, true));
                _columnsSCalificacionesDTOL.put("calificacion",
                        new n0.a_2(0, 1, "calificacion", "TEXT", null, false));
                final HashSet<n0.b_2> _foreignKeysSCalificacionesDTOL =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesSCalificacionesDTOL =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoSCalificacionesDTOL = new n0.e_2("SCalificacionesDTOL",
                        _columnsSCalificacionesDTOL, _foreignKeysSCalificacionesDTOL,
                        _indicesSCalificacionesDTOL);
                final n0.e_2 _existingSCalificacionesDTOL = n0.e_2.a(db
                        , "SCalificacionesDTOL");
                if (!_infoSCalificacionesDTOL.equals(_existingSCalificacionesDTOL)) {
                    return new RoomOpenHelper.ValidationResult(false, "SCalificacionesDTOL"
                            + "(com.jclr.elificador.DB.lite.DTO" + ".SCalificacionesDTOL).\n"
                            + " Expected:\n" + _infoSCalificacionesDTOL + "\n"
                            + " Found:\n" + _existingSCalificacionesDTOL);
                }
                // SInteresesDTOL has four columns: two nullable TEXT columns, nombre and peso, and
                // two NOT NULL INTEGER columns, id and situacion.
                final HashMap<String, n0.a_2> _columnsSInteresesDTOL =
                        new HashMap<String, n0.a_2>(4);
                _columnsSInteresesDTOL.put("id", new n0.a_2(1, 1, "id", "INTEGER", null
                        , true));
                _columnsSInteresesDTOL.put("nombre", new n0.a_2(0, 1, "nombre", "TEXT"
                        , null, false));
                _columnsSInteresesDTOL.put("situacion", new n0.a_2(0, 1, "situacion"
                        , "INTEGER", null, true));
                _columnsSInteresesDTOL.put("peso", new n0.a_2(0, 1, "peso", "TEXT", null
                        , false));
                final HashSet<n0.b_2> _foreignKeysSInteresesDTOL =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesSInteresesDTOL =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoSInteresesDTOL = new n0.e_2("SInteresesDTOL",
                        _columnsSInteresesDTOL, _foreignKeysSInteresesDTOL,
                        _indicesSInteresesDTOL);
                final n0.e_2 _existingSInteresesDTOL = n0.e_2.a(db
                        , "SInteresesDTOL");
                if (!_infoSInteresesDTOL.equals(_existingSInteresesDTOL)) {
                    return new RoomOpenHelper.ValidationResult(false, "SInteresesDTOL"
                            + "(com.jclr.elificador.DB.lite.DTO" + ".SInteresesDTOL).\n"
                            + " Expected:\n" + _infoSInteresesDTOL + "\n"
                            + " Found:\n" + _existingSInteresesDTOL);
                }
                // SituacionesDTOL is the smallest table, with only the key id and a nullable
                // nombre, hence the capacity of 2.
                final HashMap<String, n0.a_2> _columnsSituacionesDTOL =
                        new HashMap<String, n0.a_2>(2);
                _columnsSituacionesDTOL.put("id", new n0.a_2(1, 1, "id", "INTEGER",
                        null, true));
                _columnsSituacionesDTOL.put("nombre", new n0.a_2(0, 1, "nombre", "TEXT", null
                        , false));
                final HashSet<n0.b_2> _foreignKeysSituacionesDTOL =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesSituacionesDTOL =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoSituacionesDTOL = new n0.e_2("SituacionesDTOL",
                        _columnsSituacionesDTOL, _foreignKeysSituacionesDTOL,
                        _indicesSituacionesDTOL);
                final n0.e_2 _existingSituacionesDTOL = n0.e_2.a(db
                        , "SituacionesDTOL");
                if (!_infoSituacionesDTOL.equals(_existingSituacionesDTOL)) {
                    return new RoomOpenHelper.ValidationResult(false, "SituacionesDTOL"
                            + "(com.jclr.elificador.DB.lite.DTO" + ".SituacionesDTOL).\n"
                            + " Expected:\n" + _infoSituacionesDTOL + "\n"
                            + " Found:\n" + _existingSituacionesDTOL);
                }
                // SOpcionesDTOL has the same columns as the first three of SInteresesDTOL, without
                // peso.
                final HashMap<String, n0.a_2> _columnsSOpcionesDTOL =
                        new HashMap<String, n0.a_2>(3);
                _columnsSOpcionesDTOL.put("id", new n0.a_2(1, 1, "id", "INTEGER", null
                        , true));
                _columnsSOpcionesDTOL.put("nombre", new n0.a_2(0, 1, "nombre", "TEXT", null
                        , false));
                _columnsSOpcionesDTOL.put("situacion", new n0.a_2(0, 1, "situacion"
                        , "INTEGER", null, true));
                final HashSet<n0.b_2> _foreignKeysSOpcionesDTOL =
                        new HashSet<n0.b_2>(0);
                final HashSet<n0.d_2> _indicesSOpcionesDTOL =
                        new HashSet<n0.d_2>(0);
                final n0.e_2 _infoSOpcionesDTOL = new n0.e_2("SOpcionesDTOL",
                        _columnsSOpcionesDTOL, _foreignKeysSOpcionesDTOL,
                        _indicesSOpcionesDTOL);
                final n0.e_2 _existingSOpcionesDTOL = n0.e_2.a(db
                        , "SOpcionesDTOL");
                if (!_infoSOpcionesDTOL.equals(_existingSOpcionesDTOL)) {
                    return new RoomOpenHelper.ValidationResult(false, "SOpcionesDTOL"
                            + "(com.jclr.elificador.DB.lite.DTO" + ".SOpcionesDTOL).\n"
                            + " Expected:\n" + _infoSOpcionesDTOL + "\n"
                            + " Found:\n" + _existingSOpcionesDTOL);
                }
                // Reached only after all six Lite_Impl tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * Hands the database to the shared helper; both databases do the same here.
     *
     * @param db
     */
    @Override
    public void j(SupportSQLiteDatabase db){
        // Both cases make the same single call, so the outcome does not depend on mode. Case 1 is
        // the last one in the switch, so it needs no break.
        switch(mode){
            case 0:
            default:
                DBUtil.s(db);
                break;
            case 1:
                DBUtil.s(db);
        }
    }

    /**
     * Stores the opened database, initialises the database object with it and notifies every
     * registered callback. The work database also switches foreign keys on.
     *
     * @param db
     */
    @Override
    public void i(SupportSQLiteDatabase db) {
        switch(mode){
            case 0:
            default:
                int ignored = WorkDatabase_Impl.t;
                ((WorkDatabase_Impl) this.database).a = db;
                // SQLite keeps foreign_keys per connection and off by default, so it is issued
                // here each time the database opens. Without it, the ON UPDATE CASCADE and ON
                // DELETE CASCADE clauses written in a are not enforced. Mode 1 skips it because
                // none of its tables declares a foreign key.
                db.j("PRAGMA foreign_keys = ON");
                ((WorkDatabase_Impl) this.database).k(db);
                // The list is read once for the null check, but the loop body reads field f again
                // on each pass. _size is fixed when the loop starts, so the number of passes
                // equals the list's size at that moment.
                final ArrayList _callbacks =
                        ((WorkDatabase_Impl) this.database).f;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) ((WorkDatabase_Impl) this.database).
                                f.get(_i)).getClass();
                        // RoomDatabase.Callback.a is static and takes only db, so it runs once per entry in f with
                        // the same argument. Three registered callbacks give three identical
                        // calls, and an empty or null list gives none.
                        RoomDatabase.Callback.a(db);
                    }
                }
                break;
            case 1:
                ((Lite_Impl) this.database).a = db;
                ((Lite_Impl) this.database).k(db);
                // This list is typed, so the for-each needs no cast. Changing f while the loop
                // runs makes the ArrayList iterator throw ConcurrentModificationException.
                final ArrayList<RoomDatabase.Callback> _callbacks1 =
                        ((Lite_Impl) this.database).f;
                if (_callbacks1 != null) {
                    for (RoomDatabase.Callback callback : _callbacks1) {
                        // getClass throws NullPointerException on a null entry, stopping the loop
                        // before a(db) runs for that entry. Otherwise a(db) runs once for each
                        // entry, as in mode 0.
                        callback.getClass();
                        RoomDatabase.Callback.a(db);
                    }
                }
        }
    }

    /**
     * Walks the registered callbacks of the database.
     *
     * @param db
     */
    @Override
    public void h(SupportSQLiteDatabase db) {
        // db is read in neither branch. Each branch only goes through the callback list of its own
        // database object.
        switch(mode){
            case 0:
            default:
                int ignored = WorkDatabase_Impl.t;
                final ArrayList _callbacks =
                        ((WorkDatabase_Impl) this.database).f;
                // A null list skips the loop. Otherwise getClass on each entry throws
                // NullPointerException at the first null entry, and the entries after it are not
                // visited.
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) ((WorkDatabase_Impl) this.database).
                                f.get(_i)).getClass();
                    }
                }
                break;
            case 1:
                final ArrayList<RoomDatabase.Callback> _callbacks1 =
                        ((Lite_Impl) this.database).f;
                // As in mode 0, a null list is skipped and a null entry stops the loop with
                // NullPointerException.
                if (_callbacks1 != null) {
                    for (RoomDatabase.Callback callback : _callbacks1) {
                        callback.getClass();
                    }
                }
                break;
        }
    }

    /**
     * Writes the tables of the selected schema, then room_master_table and its single row. Every
     * statement goes through db.j in the order shown.
     */
    @Override
    public void a(SupportSQLiteDatabase db) {
        // Every table and index statement uses IF NOT EXISTS. On a database that already holds a
        // table of that name, the statement leaves it as it is, even if its columns differ, and k
        // then compares the existing table with the expected description.
        switch(mode){
            case 0:
            default:
                // SQLite accepts a FOREIGN KEY naming a table that does not exist yet and checks
                // the reference only when rows are written, so Dependency can be created before
                // WorkSpec.
                db.j("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL"
                        + ", `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, "
                        + "`prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id"
                        + "`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) "
                        + "REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
                // Both Dependency indexes are single-column. The primary key is led by
                // work_spec_id, so it does not cover searches on prerequisite_id alone.
                db.j("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` "
                        + "ON `Dependency` (`work_spec_id`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` "
                        + "ON `Dependency` (`prerequisite_id`)");
                // These 25 columns, with their types and NOT NULL choices, must match the 25
                // entries of _columnsWorkSpec in k one for one.
                db.j("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, "
                        + "`state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, "
                        + "`input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output`"
                        + " BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration`"
                        + " INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, "
                        + "`run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL"
                        + ", `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` "
                        + "INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, "
                        + "`schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER "
                        + "NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, "
                        + "`required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, "
                        + "`requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` "
                        + "INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, "
                        + "`trigger_content_update_delay` INTEGER NOT NULL, "
                        + "`trigger_max_content_delay` INTEGER NOT NULL, "
                        + "`content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` "
                        + "ON `WorkSpec` (`schedule_requested_at`)");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` "
                        + "ON `WorkSpec` (`period_start_time`)");
                // PRIMARY KEY(tag, work_spec_id) lets one work_spec_id carry many tags but rejects
                // the same pair twice. A key led by tag does not cover searches on work_spec_id
                // alone, which the index that follows does.
                db.j("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, "
                        + "`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), "
                        + "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE "
                        + "CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` "
                        + "(`work_spec_id`)");
                // With work_spec_id as the whole primary key, SystemIdInfo holds at most one row
                // per work_spec_id, and that row follows WorkSpec.id through updates and deletes
                // by cascade.
                db.j("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT "
                        + "NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), "
                        + "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE "
                        + "CASCADE ON DELETE CASCADE )");
                // WorkName repeats the WorkTag layout: a (name, work_spec_id) key, so one
                // work_spec_id may carry several names, plus its own index on work_spec_id.
                db.j("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, "
                        + "`work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), "
                        + "FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE "
                        + "CASCADE ON DELETE CASCADE )");
                db.j("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON "
                        + "`WorkName` (`work_spec_id`)");
                // Like SystemIdInfo, WorkProgress keys on work_spec_id alone, so each WorkSpec id
                // has at most one progress row.
                db.j("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT "
                        + "NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN "
                        + "KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE "
                        + "ON DELETE CASCADE )");
                // Preference is keyed by its TEXT key column, and long_value is the only column
                // that may hold NULL.
                db.j("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, "
                        + "`long_value` INTEGER, PRIMARY KEY(`key`))");
                // room_master_table is created after every data table in both branches, using IF
                // NOT EXISTS like the rest.
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)");
                // id is the INTEGER PRIMARY KEY, so INSERT OR REPLACE with the fixed id 42
                // overwrites that row when a runs again instead of adding a second one.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
                break;
            // The six Lite_Impl tables declare no foreign keys, so their order here does not
            // matter. Each keys on its NOT NULL INTEGER id.
            case 1:
                db.j("CREATE TABLE IF NOT EXISTS `AOpcionesDTOL` (`id` INTEGER NOT NULL, " +
                        "`azar` INTEGER NOT NULL, `nombre` TEXT, `considerado` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `AzaresDTOL` (`id` INTEGER NOT NULL, " +
                        "`nombre` TEXT, `sortear` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `SCalificacionesDTOL` (`id` INTEGER NOT " +
                        "NULL, `opcion` INTEGER NOT NULL, `interes` INTEGER NOT NULL, " +
                        "`calificacion` TEXT, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `SInteresesDTOL` (`id` INTEGER NOT NULL, " +
                        "`nombre` TEXT, `situacion` INTEGER NOT NULL, `peso` TEXT, " +
                        "PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `SituacionesDTOL` (`id` INTEGER NOT NULL, " +
                        "`nombre` TEXT, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS `SOpcionesDTOL` (`id` INTEGER NOT NULL, " +
                        "`nombre` TEXT, `situacion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.j("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)");
                // Same single-row write as in mode 0, with this branch's own literal in the
                // identity_hash column.
                db.j("INSERT OR REPLACE INTO room_master_table (id,identity_hash)" +
                        " VALUES(42, '0442c6e9563b9e68fc6a4dae25365f9d')");
        }
    }

    /**
     * Drops the data tables of the selected schema, then walks the callback list of the database
     * object as h does.
     */
    @Override
    public void b(SupportSQLiteDatabase db) {
        // Neither branch drops room_master_table, so that table and its row outlast b.
        switch(mode){
            case 0:
            default:
                // IF EXISTS turns each drop into a no-op for a missing table, so b can run on a
                // database where a never ran or only partly ran.
                db.j("DROP TABLE IF EXISTS `Dependency`");
                db.j("DROP TABLE IF EXISTS `WorkSpec`");
                db.j("DROP TABLE IF EXISTS `WorkTag`");
                db.j("DROP TABLE IF EXISTS `SystemIdInfo`");
                db.j("DROP TABLE IF EXISTS `WorkName`");
                db.j("DROP TABLE IF EXISTS `WorkProgress`");
                db.j("DROP TABLE IF EXISTS `Preference`");
                int ignored = WorkDatabase_Impl.t;
                final ArrayList _callbacks =
                        ((WorkDatabase_Impl) this.database).f;
                // As in h, a null list is skipped and a null entry stops the loop with
                // NullPointerException.
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        ((RoomDatabase.Callback) ((WorkDatabase_Impl) this.database).
                                f.get(_i)).getClass();
                    }
                }
                break;
            case 1:
                // The six Lite_Impl tables are dropped in the same order a creates them.
                db.j("DROP TABLE IF EXISTS `AOpcionesDTOL`");
                db.j("DROP TABLE IF EXISTS `AzaresDTOL`");
                db.j("DROP TABLE IF EXISTS `SCalificacionesDTOL`");
                db.j("DROP TABLE IF EXISTS `SInteresesDTOL`");
                db.j("DROP TABLE IF EXISTS `SituacionesDTOL`");
                db.j("DROP TABLE IF EXISTS `SOpcionesDTOL`");
                final ArrayList<RoomDatabase.Callback> _callbacks1 =
                        ((Lite_Impl) this.database).f;
                // A null list is skipped. A null entry throws NullPointerException from getClass.
                if (_callbacks1 != null) {
                    for (RoomDatabase.Callback callback : _callbacks1) {
                        callback.getClass();
                    }
                }
        }
    }
}

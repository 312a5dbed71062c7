/*
 * Inflates the schedule layout and, through xUtils DbUtils, opens a local database, creates the
 * DBDateFormatTitle table when missing, and queries all its rows.
 */
package com.example.copytencenlol.FragmentAll.CompetitionFragement;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.copytencenlol.R;
import com.example.copytencenlol.entity.SaiShiEntity.DBDateFormatTitle;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

public class ComFragementtwo extends Fragment {
    private View view;
    private DbUtils dbUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.comfragmenttwo, container, false);
        //创建数据库
        DbUtils.DaoConfig config = new DbUtils.DaoConfig(getActivity());
        config.setDbName("xUtils-demo.db");
        config.setDbVersion(1);
        // The file name and version 1 fix which database file and schema version this instance
        // opens.
        dbUtils = DbUtils.create(config);
        //创建数据库表
        try {
            // A failure is only printed, and the query below still runs.
            dbUtils.createTableIfNotExist(DBDateFormatTitle.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
        //查找所有的数据库表
        try {
           List<DBDateFormatTitle>  dbTitile= dbUtils.findAll(DBDateFormatTitle.class);
            // findAll may return null, hence the check. The view is returned either way.
            if (dbTitile!=null && dbTitile.size()>0){
                for (int i=0;i<dbTitile.size();i++){
                    
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return view;
    }
}

/*
 * Builds the page by placing one CompanyMainFragment for the category id into the fl_company
 * container; the back arrow just closes the screen.
 */
package com.valtara.com.activity;

import android.view.View;
import android.widget.TextView;

import com.valtara.com.R;
import com.valtara.com.fragment.CompanyMainFragment;

/**
 * A company channel's page: CompanyMainFragment for the "cate_id" extra, titled with "cate_name".
 */
public class CompanyMainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_main;
    }

    @Override
    protected void initData() {
        String cateId = getIntent().getStringExtra("cate_id");
        String cateName = getIntent().getStringExtra("cate_name");
        ((TextView) findViewById(R.id.title_name)).setText(cateName == null ? "" : cateName);
        findViewById(R.id.back_per_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a recreation the fragment manager restores the earlier fragment into fl_company,
        // so adding only when the container is empty keeps a single copy. A missing id is passed
        // on as an empty string.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_company) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_company, CompanyMainFragment.newInstance(cateId == null ? "" : cateId))
                    .commit();
        }
    }
}

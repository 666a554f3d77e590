package com.welnovel.drtania.mvvm.feature.premium

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityTaniaPremiumComparisonBinding
import base.AppActivity

/**
 * Free and premium accounts side by side. The subscribe button returns RESULT_OK, on which
 * TaniaPremiumActivity starts the purchase; back returns without a result.
 */
class TaniaPremiumComparisonActivity : AppActivity()
{
    private lateinit var binding: ActivityTaniaPremiumComparisonBinding

    companion object
    {
        fun createIntent(ctx: Context): Intent = Intent(ctx, TaniaPremiumComparisonActivity::class.java)
    }

    override fun onCreate(bundle: Bundle?)
    {
        super.onCreate(bundle)
        binding = ActivityTaniaPremiumComparisonBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        binding.btnStartSubs.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
        binding.ivBack.setOnClickListener { finish() }
    }
}

package androidx.camera.core

import android.graphics.Typeface

import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataRepo

import it.dalrodor.app.databinding.FragmentBuyMpxBinding
import it.dalrodor.app.ui.buy.ticket.BuyMpxFragment

import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService

class u0_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                (b as ExecutorService).shutdown()
            }
            1 -> {
                val loader = b as FontRequestEmojiCompatConfig.a_2
                // loader.i is checked under loader.d. When it is null, run stops before any font
                // is fetched.
                synchronized(loader.d) {
                    if (loader.i == null) {
                        return
                    }
                }
                try {
                    val info: FontsContractCompat.FontInfo = loader.c()
                    val resultCode = info.resultCode
                    // result code 2: font not available yet, retry if the policy allows it
                    if (resultCode == 2) {
                        synchronized(loader.d) {
                            val retryPolicy: FontRequestEmojiCompatConfig.RetryPolicy? = loader.h
                            if (retryPolicy != null) {
                                val retryDelay = retryPolicy.retryDelay
                                // A negative delay means no retry. Code 2 then falls through and
                                // fails the nonzero check below.
                                if (retryDelay >= 0L) {
                                    loader.d(info.uri, retryDelay)
                                    return
                                }
                            }
                        }
                    }
                    // Any nonzero code left here, including a 2 that was not retried, is reported
                    // through onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // endSection is in finally, so the trace section closes even when building
                    // throws.
                    val repo: MetadataRepo = try {
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface: Typeface? = loader.c_3.buildTypeface(loader.a, info)
                        val buffer: ByteBuffer? = TypefaceCompatUtil.mmap(loader.a, null, info.uri)
                        // Both the typeface and the mapped buffer are required to build the repo.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        MetadataRepo.create(typeface, buffer)
                    } finally {
                        TraceCompat.endSection()
                    }
                    // The callback runs under loader.d, so loader.i cannot change between the read
                    // and the call.
                    synchronized(loader.d) {
                        val callback: EmojiCompat.MetadataRepoLoaderCallback? = loader.i
                        callback?.onLoaded(repo)
                    }
                    loader.a()
                } catch (e: Throwable) {
                    synchronized(loader.d) {
                        val callback: EmojiCompat.MetadataRepoLoaderCallback? = loader.i
                        callback?.onFailed(e)
                    }
                    loader.a()
                }
            }
            else -> {
                val fragment = b as BuyMpxFragment
                // _binding!! throws if the binding is null when this runs.
                val binding: FragmentBuyMpxBinding = fragment._binding!!
                // 130: scroll to the bottom
                binding.svMpxFragment.fullScroll(130)
            }
        }
    }
}

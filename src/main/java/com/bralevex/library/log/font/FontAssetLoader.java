/*
 * Loads and caches Typefaces by font family and style name. getTypeface first checks a cache keyed
 * by the (family, style) pair. loadFamilyTypeface resolves the plain family through the optional
 * delegate or the bundled assets and caches it per family. applyStyle then derives the bold and
 * italic variant. The AssetManager is taken from the View passed as the Drawable.Callback; for any
 * other callback, assets stays null. Two cache levels mean each family file is resolved once,
 * while each family and style combination gets its own styled face.
 */
package com.bralevex.library.log.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.model.MutablePair;
import com.airbnb.lottie.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 资源字体加载器
 */
public class  FontAssetLoader {
    //复用的字体名称(家族）和风格组合，作为缓存的KEY
    private final MutablePair<String> fontKeyHolder = new MutablePair<>();
    //缓存Typeface
    private final Map<MutablePair<String>, Typeface> typefaceByKey = new HashMap<>();
    //缓存Typeface
    private final Map<String, Typeface> typefaceByName = new HashMap<>();
    private final AssetManager assets;
    //字体文件后缀名
    private String fileExtension = ".ttf";
    private FontAssetDelegate fontAssetDelegate;

    public FontAssetLoader(Drawable.Callback callback, FontAssetDelegate delegate) {
        fontAssetDelegate = delegate;

        // Only a View can supply a Context here, so any other callback leaves assets null while
        // the delegate is still stored.
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            assets = null;
            return;
        }

        assets = ((View) callback).getContext().getAssets();
    }

    public void setFontAssetDelegate(FontAssetDelegate assetDelegate) {
        this.fontAssetDelegate = assetDelegate;
    }

    /**
     * The styled result is cached under the pair key, and the unstyled family face goes in the
     * per-family cache, so a second style of the same family skips asset loading.
     */
    public Typeface getTypeface(String fontFamily, String style) {
        //复用同一个key对象，避免频繁创建
        fontKeyHolder.set(fontFamily, style);
        //如果缓存过直接返回
        Typeface typeface = typefaceByKey.get(fontKeyHolder);
        if (typeface != null) {
            return typeface;
        }
        //加载字体
        Typeface newTypeface = applyStyle(loadFamilyTypeface(fontFamily), style);
        typefaceByKey.put(fontKeyHolder, newTypeface);
        return newTypeface;
    }

    private Typeface loadFamilyTypeface(String family) {
        Typeface typeface = typefaceByName.get(family);
        if (typeface != null) {
            return typeface;
        }
        final FontAssetDelegate delegate = fontAssetDelegate;
        String fontPath;
        // A delegate is asked for the typeface first and then for an asset path; the plain asset
        // path below is the fallback when it gives neither.
        if (delegate != null) {
            typeface = delegate.fetchFont(family);
        }
        // The delegate's path is asked for only when fetchFont gave nothing, and a null path falls
        // through to the default location below.
        if (delegate != null && typeface == null) {
            fontPath = delegate.getFontPath(family);
            if (fontPath != null) {
                typeface = Typeface.createFromAsset(assets, fontPath);
            }
        }

        if (typeface == null) {
            // Default location: for family "Roboto" with the default extension, the path is
            // "fonts/Roboto.ttf".
            fontPath = "fonts/" + family + fileExtension;

            typeface = Typeface.createFromAsset(assets, fontPath);
        }
        // The face is cached whichever route produced it, so the delegate is not consulted again
        // for this family while the entry stays.
        typefaceByName.put(family, typeface);
        return typeface;
    }

    private Typeface applyStyle(Typeface typeface, String style) {
        // The match is a case-sensitive substring test: "Bold Italic" gives BOLD_ITALIC,
        // "SemiBold" counts as bold, and "bold" stays NORMAL.
        boolean italic = style.contains("Italic");
        boolean bold = style.contains("Bold");
        int typefaceStyle = Typeface.NORMAL;
        if (italic && bold) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        } else if (italic) {
            typefaceStyle = Typeface.ITALIC;
        } else if (bold) {
            typefaceStyle = Typeface.BOLD;
        }
        // A face that already has the wanted style is returned as-is, so a NORMAL request on a
        // normal family face hands back the cached family object itself.
        return typeface.getStyle() == typefaceStyle ? typeface : Typeface.create(typeface, typefaceStyle);

    }
}

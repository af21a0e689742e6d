#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in
# target/aars (classes into target/classes), links the app's resources with theirs through
# Debian's aapt into target/resources.ap_ and generates R (the app's, plus one small R per library
# package that extends it), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$FW" ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
exec 9>"$T/prepare.lock"
flock 9
RES_ARGS=()
declare -A LIBS=()
for f in "$T"/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*'
    done
    if [ -d "$d/res" ]; then
        # aapt v1 rejects some newer forms; rewrite them without changing their meaning.
        find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
        find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
            s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
            s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g;
            s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
            s/<dimen name="([^"]*)">([^<]*%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g' {} +
        find "$d/res" -name '*.xml' -not -path '*/values*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        RES_ARGS+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkg=$(perl -ne 'if (/package="([^"]+)"/) { print $1; exit }' "$d/AndroidManifest.xml")
        LIBS[$pkg]="${LIBS[$pkg]:-} $d/R.txt"
    fi
done

aapt package -f -m --auto-add-overlay --no-crunch --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" -A src/main/assets \
    -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"

APP_R=$T/generated-sources/r/com/gardatix/keyboard/R.java
perl -pi -e 's/public static final class/public static class/' "$APP_R"
for pkg in "${!LIBS[@]}"; do
    dir=$T/generated-sources/r/${pkg//.//}
    mkdir -p "$dir"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for type in $(awk '{print $2}' ${LIBS[$pkg]} | sort -u); do
            echo "    public static class $type extends com.gardatix.keyboard.R.$type {}"
        done
        echo "}"
    } > "$dir/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.gardatix.keyboard
EOF

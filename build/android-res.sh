#!/bin/bash
# Android part of the Maven build. Run by maven-antrun-plugin (phase generate-sources) from the project
# directory, after maven-dependency-plugin:list wrote target/aar-list.txt (every resolved AAR with its file).
#  0. unshades kotlin-parcelize-compiler; builds target/framework-extra/framework-extra.apk (see below)
#  1. explodes each AAR (those of JETIFY rewritten to AndroidX first); its classes.jar + libs/*.jar go to target/classes (test-scope AARs: target/test-classes)
#  2. aapt2-compiles each AAR's res/ (cached per AAR) and src/main/res, links them into target/resources.ap_
#     and writes R.java for the app package and every library package into target/generated-sources/r
#     and compiles them once into target/r-classes (again only when they change), copied into target/classes
#  3. writes com/android/tools/test_config.properties for Robolectric
# Usage: build/android-res.sh <android-all.jar>
set -euo pipefail
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
ANDROID_ALL=${1:?usage: android-res.sh <android-all.jar>}
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
command -v "$AAPT2" >/dev/null && command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
# the app's module packages whose code imports an R of its own (same ids as the app's R); the two R classes
# that the sources hold (it.lanrotor.trenordstrings, eu.zentetix.mkbaas.core) are not generated again
MODULES="it.lanrotor.trenorddrawables it.lanrotor.dialogs it.lanrotor.stibm it.lanrotor.buyUserCard it.lanrotor.trenordui
 it.lanrotor.addPassCard it.lanrotor.aep it.lanrotor.train it.lanrotor.passCardList it.lanrotor.tariffmanager
 it.lanrotor.travel_title_digitalization it.lanrotor.invoice_form it.lanrotor.analytics it.lanrotor.lanrotor_custom_views
 com.gartetro.iab.sdk"
# AARs built on the old Android support library, whose AndroidX names the build has (see Jetify.java)
JETIFY="com.yalantis:ucrop"
mkdir -p $T/aars $T/res-flat $T/generated-sources/r

# 0a. kotlin-parcelize-compiler is published shaded for kotlin-compiler-embeddable; kotlin-maven-plugin runs
#     the unshaded kotlin-compiler, so rename org.jetbrains.kotlin.com.intellij back to com.intellij.
K=$T/kotlin-plugins
[ -f $K/kotlin-parcelize-compiler-unshaded.jar ] || java -cp "$K/asm.jar:$K/asm-commons.jar" build/Unshade.java \
  $K/kotlin-parcelize-compiler.jar $K/kotlin-parcelize-compiler-unshaded.jar

# 0b. framework-extra.apk: a package "android" (id 0x01, built with aapt v1 -x) with the public attrs and colors
#     that android-all (SDK 35) has and Debian's API-29 framework-res.apk lacks (android:lStar,
#     android:color/system_neutral1_*, ...), under their real ids, so aapt2 can link current AndroidX resources.
FWX=$T/framework-extra/framework-extra.apk
if [ ! -f $FWX ]; then
  X=$T/framework-extra; rm -rf $X; mkdir -p $X/res/values
  aapt dump resources "$FW" | grep -oE 'spec resource 0x[0-9a-f]+ android:(attr|color)/[A-Za-z0-9_.]+' | awk '{print $4}' | sort -u > $X/have.txt
  for t in attr color; do
    javap -constants -cp "$ANDROID_ALL" "android.R\$$t" | sed -nE "s/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/android:$t\/\1 \2/p"
  done | awk 'NR==FNR{have[$1]=1;next} !($1 in have)' $X/have.txt - > $X/missing.txt
  { echo '<resources>'
    while read n id; do t=${n#android:}; t=${t%%/*}; name=${n#*/}
      if [ $t = attr ]; then echo "<attr name=\"$name\"/>"; else echo "<color name=\"$name\">#00000000</color>"; fi
      printf '<public type="%s" name="%s" id="0x%08x"/>\n' $t $name $id
    done < $X/missing.txt; echo '</resources>'; } > $X/res/values/values.xml
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $X/AndroidManifest.xml
  aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -F $FWX
fi

# 1. explode the AARs of this build (lines "g:a:aar:v:scope:/path/x.aar"); main = every scope but test
main=(); test=()
while IFS=: read -r g a type v scope file; do
  file=${file%% *}; x=$T/aars/$g/$a/$v
  if [ ! -f $x/.done ]; then
    rm -rf $x; mkdir -p $x
    # an AAR built on the old support library (com.yalantis:ucrop 2.2.0) is rewritten to AndroidX first
    if [[ " $JETIFY " == *" $g:$a "* ]]; then java -cp "$T/jetifier/*" build/Jetify.java "$file" $x.aar; file=$x.aar; fi
    unzip -qo "$file" -d $x
    # Debian's aapt2 (10.0.0) predates <macro> resources (material >= 1.8): inline them
    [ -d $x/res ] && grep -rlq '<macro ' $x/res && perl -e '
      my @files = split /\n/, `find $ARGV[0] -name "*.xml"`; my %m;
      for my $f (@files) { open my $h, "<", $f; local $/; my $s = <$h>; $m{$1} = $2 while $s =~ /<macro name="([^"]+)">(.*?)<\/macro>/gs; }
      for (1..9) { s/\@macro\/([\w.]+)/$m{$1}/g for values %m; }
      for my $f (@files) { open my $h, "<", $f; local $/; my $s = <$h>; my $o = $s;
        $s =~ s/^[ \t]*<macro name="[^"]+">.*?<\/macro>[ \t]*\n//gms; $s =~ s/\@macro\/([\w.]+)/$m{$1}/g;
        if ($s ne $o) { open my $w, ">", $f; print $w $s; } }' $x/res
    touch $x/.done
  fi
  if [ "$scope" = test ]; then test+=($x); else main+=($x); fi
done < <(grep -E '^ +[^ ]+:aar:' $T/aar-list.txt | sed 's/^ *//' | sort)

# classes: re-extracted from scratch whenever the set of AARs changes, so no stale class survives
printf '%s\n' "${main[@]}" "--" "${test[@]+${test[@]}}" > $T/aars/.list.new
if ! cmp -s $T/aars/.list.new $T/aars/.list; then
  rm -rf $T/classes $T/test-classes; mkdir -p $T/classes $T/test-classes
  for d in "${main[@]}"; do for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done; done
  for d in "${test[@]+${test[@]}}"; do for j in $d/classes.jar $d/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
  done; done
  mv $T/aars/.list.new $T/aars/.list
fi

# 2. resources: every main AAR's res as an overlay (sorted by coordinates), the app's res last (wins)
overlays=(); pkgs=()
for d in "${main[@]}"; do
  p=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
  if [ -d $d/res ] && [ -n "$(ls -A $d/res)" ]; then
    out=$T/res-flat/$(echo ${d#$T/aars/} | tr / _).zip
    if [ ! -f $out ]; then
      if $AAPT2 compile --dir $d/res -o $out 2>&1 | grep 'error'; then rm -f $out; echo "aapt2 compile failed: $d" >&2; exit 1; fi
    fi
    overlays+=(-R $out)
  fi
done
rm -f $T/res-flat/app.zip
if $AAPT2 compile --dir src/main/res -o $T/res-flat/app.zip 2>&1 | grep 'error'; then exit 1; fi
extra=$(printf '%s\n' "${pkgs[@]}" $MODULES | sort -u | paste -sd: -)
rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
$AAPT2 link -I "$FW" -I $FWX --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --min-sdk-version 24 --target-sdk-version 34 \
  -A src/main/assets -o $T/resources.ap_ --java $T/generated-sources/r --extra-packages "$extra" \
  "${overlays[@]}" -R $T/res-flat/app.zip 2>&1 | { grep -v '^warn' || true; }
[ -f $T/generated-sources/r/${APP_PKG//.//}/R.java ] || { echo "aapt2 link failed" >&2; exit 1; }

# R classes: compiled here once per change of resources, not by every Kotlin/javac run
sum=$(cat $(find $T/generated-sources/r -name R.java | sort) | md5sum | cut -d' ' -f1)
if [ "$(cat $T/r-classes/.sum 2>/dev/null)" != "$sum" ]; then
  rm -rf $T/r-classes; mkdir -p $T/r-classes
  javac -nowarn -encoding UTF-8 -d $T/r-classes $(find $T/generated-sources/r -name R.java)
  echo $sum > $T/r-classes/.sum
  rm -rf $T/maven-status   # ids moved: recompile every class that inlined an old R constant
fi
mkdir -p $T/classes; cp -r $T/r-classes/. $T/classes/; rm -f $T/classes/.sum

# 3. Robolectric reads this from the test class path
B=$(pwd); mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$B/src/main/assets
android_resource_apk=$B/$T/resources.ap_
android_custom_package=$APP_PKG
EOP

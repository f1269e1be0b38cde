#!/usr/bin/env bash
# Android build step without the Android SDK or Gradle; run by exec-maven-plugin in generate-sources.
#   $1 = android-all 14 jar (its resources.arsc is the framework that Debian aapt2 links against)
#   $2 = the build directory (target by default)
# - unpacks target/aar/{main,test}/*.aar; their classes.jar go to target/classes resp. target/test-classes
# - Debian aapt2 (apt package aapt) compiles res/ of every main AAR and src/main/res, links them -> target/resources.ap_
# - writes target/generated-sources/r: the app's R.java (all symbols) and, for every AAR with a
#   non-empty R.txt, an R.java for its package holding just those symbols, with the final ids
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
ANDROID_JAR=$1
T=${2:-target} AAPT2=aapt2
GEN=$T/generated-sources/r


rm -rf $T/aar/x $T/aapt $GEN
mkdir -p $T/aar/x $T/aapt $T/classes $T/test-classes $GEN

overlays=() libs=()
for scope in main test; do
  classes=$T/classes; [ $scope = test ] && classes=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    dir=$T/aar/x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do unzip -qo "$jar" -d $classes; done
    [ $scope = test ] && continue
    if [ -d "$dir/res" ]; then
      $AAPT2 compile --dir "$dir/res" -o "$dir/res.zip"
      overlays+=(-R "$dir/res.zip")
    fi
    if [ -s "$dir/R.txt" ]; then libs+=("$dir"); fi
  done
done
$AAPT2 compile --dir src/main/res -o $T/aapt/app.zip
# -R overlays: a later one overrides an earlier one, so the app's own resources go last.
# stable-ids.txt keeps the resource ids that the code writes as numbers at those numbers.
$AAPT2 link -I "$ANDROID_JAR" --manifest src/main/AndroidManifest.xml --auto-add-overlay -A src/main/assets \
  --stable-ids stable-ids.txt "${overlays[@]}" -R $T/aapt/app.zip \
  --java $GEN --output-text-symbols $T/aapt/R.txt -o $T/resources.ap_

for dir in "${libs[@]}"; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { final[$2 " " $3] = $0; next }
    FNR == 1 { print "package " pkg ";\n\npublic final class R {" }
    !(($2 " " $3) in final) { next }
    { $0 = final[$2 " " $3] }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
    $1 == "int[]" { print "    public static final int[] " $3 " = " substr($0, index($0, "{")) ";"; next }
    { print "    public static final int " $3 " = " $4 ";" }
    END { if (type != "") print "  }"; print "}" }
  ' $T/aapt/R.txt "$dir/R.txt" > "$GEN/${pkg//.//}/R.java"
done

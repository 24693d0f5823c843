#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar: their classes go under target/classes (the test
# libraries' under target/test-lib), their res/ is linked with src/main/res and stubs/res by
# Debian's aapt, which writes R for the app and for every library package.
set -e
cd target
res=() packages=(com.google.android.material)
for aar in aar/*.aar; do
  dir=${aar%.aar}
  # Unpacked once, before the first compile, so that the project's classes replace a library's
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && jar xf "../${aar#aar/}")
    case $dir in aar/monitor-*|aar/espresso-*) out=test-lib ;; *) out=classes ;; esac
    [ -f "$dir/classes.jar" ] && mkdir -p $out && (cd $out && jar xf "../$dir/classes.jar")
  fi
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res -S ../stubs/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -F clubart.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"

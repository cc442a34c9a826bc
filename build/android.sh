#!/usr/bin/env bash
# Android build steps that Maven lacks: unpack the AARs that maven-dependency-plugin copied, make R with
# Debian's aapt from the app's and the AARs' resources, and put the AARs' classes on the class path.
# Argument: the framework-res.apk that aapt links against.
set -euo pipefail
framework=$1
target=target
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/generated-sources/r" "$target/classes"
resdirs=() packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt 1 rejects <id name="x"/> and a format given again to an android: attribute in values files, and
    # an @id/ that a layout defines further down.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    find "$dir/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# R packages that the app's own files import, beside the manifest's package.
packages+=(net.vuandroidm.mctspark app.scenes app.weather.main.core com.citypicker.lib.city.core adsdk.core.resources.sdk app.forecast.core.weather.res com.mc.cpyr.weather.module app.weather.common.res app.weather.main.common.res app.lib.base app.wallpaper.main.ui androidx.databinding.library com.mc.cpyr.module_wallpaper app.weather.video.module.main)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" -A src/main/assets \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.ap_"

#!/bin/sh
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their
# res/ to Debian's aapt, which writes the R classes to target/gen and the resources to target/app.ap_.
set -e
cd target
rm -rf aar && mkdir -p aar classes gen
RES="" PKGS=""
for f in aars/*.aar; do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
    [ -d "$d/res" ] && RES="$RES -S $d/res"
    [ -s "$d/R.txt" ] && PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay --extra-packages "${PKGS#:}" -M ../src/main/AndroidManifest.xml \
    -S ../src/main/res $RES -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.ap_

#!/usr/bin/env bash
# usage: explode-aars.sh <dir with *.aar> [<classes output dir>]
# Unzips each <dir>/X.aar into <dir>/X/ ; with a 2nd argument also unzips X/classes.jar and X/libs/*.jar into it.
set -euo pipefail
aars=$1; classes=${2:-}
x() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else mkdir -p "$2"; (cd "$2" && jar xf "$1"); fi; }
[ -n "$classes" ] && mkdir -p "$classes"
for a in "$aars"/*.aar; do
  [ -e "$a" ] || continue
  d=${a%.aar}; rm -rf "$d"; x "$a" "$d"
  if [ -n "$classes" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$classes"; done
  fi
done
[ -z "$classes" ] || rm -f "$classes/META-INF/MANIFEST.MF"

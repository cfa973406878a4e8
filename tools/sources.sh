#!/usr/bin/env bash
# Copies src/main/java to <dest>, less the first-commit files that stay out of the build: tools/excluded-sources.txt
# holds one find -path pattern under src/main/java a line ('*' spans folders); '#' starts a comment.
# usage: sources.sh <basedir> <dest>
set -euo pipefail
base=$(cd "$1" && pwd); dest=$2
rm -rf "$dest"; mkdir -p "$dest"; cp -r "$base/src/main/java/." "$dest/"
cd "$dest"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/tools/excluded-sources.txt" | while read -r p; do
  if [ -n "$p" ]; then find . -path "./$p" -prune -exec rm -rf {} +; fi
done
